/*
 * Ad-close listener with no fields, so every instance behaves the same and can be shared freely.
 */
package app.handlers;

import adevents.AdEventListener;

import com.mimetia.agristudybooks.BookDownloads;

/**
 * onAdClosed does nothing beyond reading BookDownloads.DEFAULT_INDEX.
 */
public final class BookDownloadsAdCallback implements AdEventListener {
    @Override
    public final void onAdClosed() {
        int i = BookDownloads.DEFAULT_INDEX;
    }
}
