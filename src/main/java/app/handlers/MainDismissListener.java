/*
 * Dismiss listener that sets MainActivity's showExitDialog flag to true whenever the dialog goes
 * away, whether by a button, back press or a programmatic dismiss.
 */
package app.handlers;

import android.content.DialogInterface;

import com.mimetia.agristudybooks.MainActivity;

public final class MainDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    public MainDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.showExitDialog = true;
    }
}
