package com.google.android.gms.internal.ads;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/** Stand-in for AppCompat's TintTypedArray: a TypedArray (o) with its drawable and colour readers. */
public final class ez {
    public final TypedArray o;

    public ez(TypedArray o) {
        this.o = o;
    }

    public Drawable f(int index) {
        return o.getDrawable(index);
    }

    public ColorStateList c(int index) {
        return o.getColorStateList(index);
    }
}
