/*
 * Dialog button handler that dismisses the dialog on any press; the which-button argument is
 * ignored, so every button closes it.
 */
package app.handlers;

import android.content.DialogInterface;

import com.mimetia.agristudybooks.MainActivity;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MainActivity.DEFAULT_INDEX;
        dialogInterface.dismiss();
    }
}
