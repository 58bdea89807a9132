package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's process-wide Glide object (obfuscated name kept). */
public final class b_2 {
    private static b_2 instance;
    /** The request-manager retriever. */
    public final l_2 s;

    private b_2(Context context) {
        s = new l_2(this, context);
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) instance = new b_2(context.getApplicationContext());
        return instance;
    }
}
