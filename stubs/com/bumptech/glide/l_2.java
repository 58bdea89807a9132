package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's RequestManager (and its retriever, c), obfuscated names kept. */
public final class l_2 {
    public final b_2 o;
    public final Context p;

    l_2(b_2 glide, Context context) {
        o = glide;
        p = context;
    }

    /** The request manager of this activity. */
    public l_2 c(Context activity) {
        return new l_2(o, activity);
    }
}
