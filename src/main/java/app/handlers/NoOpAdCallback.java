/*
 * Ad-close listener that ignores the close event and holds no state.
 */
package app.handlers;

import adevents.AdEventListener;

public final class NoOpAdCallback implements AdEventListener {
    @Override
    public final void onAdClosed() {
    }
}
