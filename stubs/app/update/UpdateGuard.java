package app.update;

/** Stand-in for Play Core's AppUpdateOptions.defaultOptions: immediate updates need no options here. */
public final class UpdateGuard {
    public static void ensureReady() {
    }
}
