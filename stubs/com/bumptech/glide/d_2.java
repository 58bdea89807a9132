package com.bumptech.glide;

import android.view.View;

/** Stand-in for small view helpers of the bundled libraries (ViewBindings and Material's internals). */
public final class d_2 {
    /** Finds the child view with this id, or null. */
    public static View d(View root, int id) {
        return root.findViewById(id);
    }
}
