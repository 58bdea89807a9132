package requests;

/** Stand-in for the options that an AdMob AdRequest is built from. */
public final class RequestOptions {
    public final int version;

    public RequestOptions(int version) {
        this.version = version;
    }
}
