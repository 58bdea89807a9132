package callbacks;

import requests.LoadError;

/** Stand-in for AdMob's AdLoadCallback of full-screen ads. */
public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadError error);
}
