package requests;

/** Stand-in for AdMob's LoadAdError. */
public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // The real LoadAdError prints a JSON object.
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
