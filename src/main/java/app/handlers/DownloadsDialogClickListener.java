/*
 * Handles a BookDownloads dialog button by the kind fixed at construction. rewardedAd is filled by
 * AgriAdLoadCallback's default kind and set to null when a load fails, so a null here means no ad
 * is currently held.
 */
package app.handlers;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.internal.ads.ad;
import com.mimetia.agristudybooks.BookDownloads;

import app.worker.TaskAdapter;

import common.Registry;

/**
 * Dialog button handler for BookDownloads. Kinds 0 and 2 only show "Failed". Kind 1 and all other
 * kinds show the rewarded ad, with Registry or TaskAdapter as the reward listener respectively.
 */
public final class DownloadsDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final BookDownloads owner;

    public DownloadsDialogClickListener(BookDownloads bookDownloads, int kind) {
        this.kind = kind;
        this.owner = bookDownloads;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Toast.makeText(this.owner, "Failed", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                BookDownloads bookDownloads = this.owner;
                // Read once into a local, so the null check and the call use the same reference
                // even if the field changes.
                ad rewardedAd = bookDownloads.rewardedAd;
                if (rewardedAd != null) {
                    // The ad, the activity and a Registry built with code 8 go to ad.b; this
                    // branch starts no new load.
                    rewardedAd.b(bookDownloads, new Registry(bookDownloads, 8));
                } else {
                    Log.d("ContentValues", "The rewarded ad wasn't ready yet.");
                    Toast.makeText(bookDownloads, "Try Again", Toast.LENGTH_SHORT).show();
                    // Only the not-ready path calls createAd; nothing is shown on this press, so
                    // the user has to press again.
                    bookDownloads.createAd();
                }
                return;
            case 2:
                Toast.makeText(this.owner, "Failed", Toast.LENGTH_SHORT).show();
                return;
            default:
                BookDownloads bookDownloads2 = this.owner;
                ad rewardedAd2 = bookDownloads2.rewardedAd;
                if (rewardedAd2 != null) {
                    // Same as the kind 1 branch, except the listener is a TaskAdapter built with
                    // code 8.
                    rewardedAd2.b(bookDownloads2, new TaskAdapter(bookDownloads2, 8));
                } else {
                    Log.d("ContentValues", "The rewarded ad wasn't ready yet.");
                    Toast.makeText(bookDownloads2, "Try Again", Toast.LENGTH_SHORT).show();
                    bookDownloads2.createAd();
                }
                return;
        }
    }
}
