package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Stand-in for Material's TextInputLayout: its EditText (r), and the start row as its first child. */
public class TextInputLayout extends LinearLayout {
    public EditText r;

    public TextInputLayout(Context context) {
        super(context);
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
