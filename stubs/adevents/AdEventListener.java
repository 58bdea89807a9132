package adevents;

/** Stand-in for the AdMob listener that the SDK calls back (here: initialization finished). */
public interface AdEventListener {
    void onAdClosed();
}
