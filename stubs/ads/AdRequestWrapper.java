package ads;

import requests.RequestOptions;

/** Stand-in for AdMob's AdRequest. */
public final class AdRequestWrapper {
    public final RequestOptions options;

    public AdRequestWrapper(RequestOptions options) {
        this.options = options;
    }
}
