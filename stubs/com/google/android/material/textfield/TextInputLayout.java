package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.textinput.StartIconView;

import com.google.android.gms.internal.ads.ez;
import com.mimetia.agristudybooks.R;

/**
 * Stand-in for Material's TextInputLayout: made from its attributes, it adds the start row built
 * from them as its first child; its EditText (r).
 */
public class TextInputLayout extends LinearLayout {
    /** The attribute table, as far as the start row reads it (indices 59 to 70). */
    private static final int[] ATTRS = new int[71];

    static {
        ATTRS[59] = R.attr.prefixText;
        ATTRS[60] = R.attr.prefixTextAppearance;
        ATTRS[61] = R.attr.prefixTextColor;
        ATTRS[64] = android.R.attr.checkable;
        ATTRS[65] = R.attr.startIconContentDescription;
        ATTRS[66] = android.R.attr.icon;
        ATTRS[67] = R.attr.startIconMinSize;
        ATTRS[68] = R.attr.startIconScaleType;
        ATTRS[69] = android.R.attr.iconTint;
        ATTRS[70] = android.R.attr.iconTintMode;
    }

    public EditText r;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        addView(new StartIconView(this, new ez(a)));
        a.recycle();
    }

    /** updateDummyDrawables: a blank start drawable makes r's text begin after the visible start row. */
    public void q() {
        View start = getChildAt(0);
        if (r == null || start == null) return;
        int width = start.getVisibility() == VISIBLE ? start.getMeasuredWidth() - r.getPaddingStart() : 0;
        Drawable blank = null;
        if (width > 0) {
            blank = new ColorDrawable();
            blank.setBounds(0, 0, width, 1);
        }
        Drawable[] d = r.getCompoundDrawablesRelative();
        r.setCompoundDrawablesRelative(blank, d[1], d[2], d[3]);
    }
}
