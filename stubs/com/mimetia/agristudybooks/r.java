package com.mimetia.agristudybooks;

import java.util.Objects;

/** Stand-in for the compiler's outlined null check of a looked-up view. */
public final class r {
    public static void a(Object view) {
        Objects.requireNonNull(view, "playerView");
    }
}
