package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.gms.internal.ads.ez;

/** Stand-in for small view helpers of the bundled libraries (ViewBindings and Material's internals). */
public final class d_2 {
    /** Finds the child view with this id, or null. */
    public static View d(View root, int id) {
        return root.findViewById(id);
    }

    /** Material's isFontScaleAtLeast1_3. */
    public static boolean q(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /** MaterialResources.getColorStateList: the colour list at index of attrs. */
    public static ColorStateList h(Context context, ez attrs, int index) {
        return attrs.c(index);
    }
}
