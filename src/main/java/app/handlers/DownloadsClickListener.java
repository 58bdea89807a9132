package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import colors.ColorResolver;

import com.mimetia.agristudybooks.BookDownloads;
import com.mimetia.agristudybooks.R;

/**
 * kind 0 handles the view button and any other kind handles the download button, both for
 * BookDownloads.
 */
public final class DownloadsClickListener implements View.OnClickListener {

    public final int kind;

    public final BookDownloads owner;

    public DownloadsClickListener(BookDownloads bookDownloads, int kind) {
        this.kind = kind;
        this.owner = bookDownloads;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BookDownloads bookDownloads = this.owner;
                try {
                    // Checks run in order. If getDownload_Data is on, the PDF opens. Otherwise,
                    // if InterReplaceRewards is on, the PDF opens, the interstitial shows and the
                    // next one is loaded. Otherwise a rewarded ad is loaded and the ad dialog
                    // appears.
                    if (bookDownloads.preViewBookView.equals(Boolean.TRUE)) {
                        BookDownloads.isActivityCall(bookDownloads, bookDownloads.customIntent, Uri.parse(bookDownloads.bookDown));
                    } else if (bookDownloads.DialogFirsTime.equals(Boolean.TRUE)) {
                        BookDownloads.isActivityCall(bookDownloads, bookDownloads.customIntent, Uri.parse(bookDownloads.bookDown));
                        bookDownloads.showInterstitialAd();
                        bookDownloads.loadInterstitialAd();
                    } else {
                        bookDownloads.createAd();
                        BookDownloads.showViewDialog(bookDownloads);
                    }
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(bookDownloads.getApplicationContext(), "Please connect to Internet to View File", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                BookDownloads bookDownloads2 = this.owner;
                try {
                    // An already downloaded file shows an interstitial and opens. Otherwise the
                    // download runs at once if getDownload_Data is on, and the ad dialog appears
                    // if not.
                    if (!BookDownloads.isFileDownloaded(bookDownloads2.bookFile)) {
                        if (!bookDownloads2.preViewBookView.equals(Boolean.TRUE)) {
                            BookDownloads.showDownloadDialog(bookDownloads2);
                        } else {
                            bookDownloads2.startDownload(bookDownloads2.bookUrl, bookDownloads2.bookFile);
                        }
                    } else {
                        bookDownloads2.showInterstitialAd();
                        bookDownloads2.openPdf();
                    }
                    bookDownloads2.binding.downloadButton.setBackgroundTintList(ColorStateList.valueOf(ColorResolver.getColor(bookDownloads2, R.color.download_tint)));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(bookDownloads2.getApplicationContext(), "Please connect to Internet to View File", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
