package errors;

import java.util.HashMap;

/** Stand-in for Play Core's review error tables: code to message and code to constant name. */
public final class ReviewErrors {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> codeNames = new HashMap<>();

    static {
        messages.put(-1, "Play Store app is either not installed or not the official version");
        codeNames.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
