/*
 * Drives the BookDownloads screen through Robolectric, using a remote-config JSON written by Data,
 * and checks how its view and download buttons behave under each config switch, how the book
 * picture is fetched, and how ads are re-requested and shown. Each test calls start first. It
 * writes the config, launches the activity with the four book extras and drains the main looper.
 * The helpers then read which activities were started, count queued DownloadManager requests and
 * click buttons on the latest alert dialog. The Data rule puts the data-file property back after
 * every test.
 */
package com.mimetia.agristudybooks;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;

import app.handlers.VideoAdLoadCallback;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import requests.LoadError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookDownloadsTest {
    /**
     * JUnit needs the rule field to be public; it saves the firebase.data property before each
     * test and restores it afterwards.
     */
    @Rule
    public final Data data = new Data();

    /**
     * Kept so a test can drive later lifecycle steps (pause, stop, resume) on the same activity
     * that start returned.
     */
    private ActivityController<BookDownloads> controller;

    /**
     * config is the body of the remoteconfig object, so "" gives an empty config; pic is the
     * BookPic extra, where "" gives no picture URL.
     */
    private BookDownloads start(String config, String pic) throws Exception {
        // Data.use turns single quotes into double quotes, so for example 'PDFviewName': 'Read'
        // becomes valid JSON.
        Data.use("{'remoteconfig': {" + config + "}}");
        Intent intent = new Intent().putExtra("BookName", "Soil Science").putExtra("BookPic", pic)
                .putExtra("BookPdfV", "http://books/view.pdf").putExtra("BookPdfD", "http://books/down.pdf");
        // setup runs the activity through create, start and resume. Idling afterwards lets
        // callbacks posted to the main looper during startup run before any assertion.
        controller = Robolectric.buildActivity(BookDownloads.class, intent).setup();
        Data.idle();
        return controller.get();
    }

    /**
     * getNextStartedActivity removes the oldest recorded start each time, so repeated calls return
     * the starts in order, and null once none are left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Counts every request enqueued on the shadow DownloadManager during the test, so 1 means
     * exactly one download was queued.
     */
    private static int downloads() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount();
    }

    /**
     * The message is checked before clicking, so a wrong dialog fails the test instead of having a
     * button clicked on it; idling then runs whatever the click posted.
     */
    private static void dialogButton(String message, int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(which).performClick();
        Data.idle();
    }

    @Test
    public void screenShowsTheBookAndLoadsItsPicture() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress so the
        // URL points at it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves the bytes of the app's own ic_book.png so that a real bitmap gets decoded; the
        // path is relative to the module directory the unit tests run in.
        byte[] png = Files.readAllBytes(new File("src/main/res/drawable/ic_book.png").toPath());
        server.createContext("/soil.png", e -> { e.sendResponseHeaders(200, png.length); e.getResponseBody().write(png); e.close(); });
        server.start();
        BookDownloads book = start("", "http://127.0.0.1:" + server.getAddress().getPort() + "/soil.png");
        // The picture arrives asynchronously, so this polls up to 100 times, 20 ms apart (about 2
        // s in all), idling between tries so that posted image callbacks can run.
        for (int i = 0; i < 100 && book.binding.bookImage.getDrawable() == null; i++) { Thread.sleep(20); Data.idle(); }
        server.stop(0);
        assertTrue(book.binding.bookImage.getDrawable() instanceof BitmapDrawable);
        assertEquals("Soil Science", book.getSupportActionBar().getTitle());
        // The book name plus ".pdf" is the file name the Downloads check later looks for.
        assertEquals("Soil Science.pdf", book.bookFile);
        assertNotNull(book.rewardedAd);
        assertNotNull(book.mInterstitialAd);
    }

    @Test
    public void remoteConfigIsAppliedAndDroppedOnStop() throws Exception {
        // With getDownload_Data true, preViewBookView is expected to be true and DialogFirsTime
        // false, and the two button labels are taken from PDFviewName and OnlineDown.
        BookDownloads book = start("'getDownload_Data': 'true', 'PDFviewName': 'Read', 'OnlineDown': 'Get it'", "");
        assertTrue(book.preViewBookView);
        assertFalse(book.DialogFirsTime);
        assertEquals("Read", book.binding.viewButton.getText().toString());
        assertEquals("Get it", book.binding.downloadButton.getText().toString());
        // The field is cleared and fetchDataOffline is called directly before stopping; it is
        // still null after idling, so a result arriving after stop is not applied.
        book.preViewBookView = null;
        book.fetchDataOffline();
        controller.pause().stop();
        Data.idle();
        assertNull(book.preViewBookView);
    }

    @Test
    public void withTheSwitchesOffBothButtonsAskForARewardedAd() throws Exception {
        // With an empty config, each button shows a rewarded-ad prompt first.
        BookDownloads book = start("", "");
        assertEquals("View PDF", book.binding.viewButton.getText().toString());
        book.binding.viewButton.performClick();
        Data.idle();
        // Declining the prompt shows the toast "Failed"; accepting while an ad is held opens the
        // view URL.
        dialogButton("Watch Ads For View This Book?", AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        book.binding.viewButton.performClick();
        Data.idle();
        dialogButton("Watch Ads For View This Book?", AlertDialog.BUTTON_POSITIVE);
        assertEquals("http://books/view.pdf", next().getDataString());
        book.binding.viewButton.performClick();
        Data.idle();
        // Dropping the held ad before accepting gives the toast "Try Again", and the next
        // assertion shows a new rewarded ad was requested.
        book.rewardedAd = null;
        dialogButton("Watch Ads For View This Book?", AlertDialog.BUTTON_POSITIVE);
        assertEquals("Try Again", ShadowToast.getTextOfLatestToast());
        assertNotNull(book.rewardedAd);
        // The download button has its own prompt text. Accepting it queues one download and tints
        // the button with download_tint.
        book.binding.downloadButton.performClick();
        dialogButton("Watch Ads For Download This Book?", AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        book.binding.downloadButton.performClick();
        dialogButton("Watch Ads For Download This Book?", AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, downloads());
        assertEquals(book.getColor(R.color.download_tint), book.binding.downloadButton.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void interReplaceRewardsOpensThePdfBehindAnInterstitial() throws Exception {
        // With InterReplaceRewards on, a view tap skips the dialog and opens the PDF at once while
        // logging an interstitial under "Ads"; ShadowLog.clear makes that entry index 0.
        BookDownloads book = start("'InterReplaceRewards': 'true'", "");
        ShadowLog.clear();
        book.binding.viewButton.performClick();
        assertEquals("http://books/view.pdf", next().getDataString());
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("Interstitial shown"));
    }

    @Test
    public void getDownloadDataViewsAndDownloadsAtOnce() throws Exception {
        BookDownloads book = start("'getDownload_Data': 'true'", "");
        book.binding.viewButton.performClick();
        // With getDownload_Data on there is no prompt: the view intent is aimed at the package
        // com.google.android.apps.docs and carries the view URL.
        Intent docs = next();
        assertEquals("com.google.android.apps.docs", docs.getPackage());
        assertEquals("http://books/view.pdf", docs.getDataString());
        book.binding.downloadButton.performClick();
        assertEquals(1, downloads());
        assertEquals("Downloading Starts in Background", ShadowToast.getTextOfLatestToast());
        // Points the public-directory lookup at emulated external storage, so the file created
        // below sits where the activity looks on resume.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Soil Science.pdf");
        pdf.getParentFile().mkdirs();
        pdf.createNewFile();
        // Pausing and resuming re-runs the downloaded-file check, which relabels the button
        // "Offline View" and makes the next tap open the local file.
        controller.pause().resume();
        Data.idle();
        assertEquals("Offline View", book.binding.downloadButton.getText().toString());
        book.binding.downloadButton.performClick();
        Intent open = next();
        assertEquals("application/pdf", open.getType());
        // The file is shared through the app's FileProvider as a content URI. The space in "Soil
        // Science.pdf" is percent-encoded, and only the read-grant flag is set.
        assertEquals("content://com.mimetia.agristudybooks.fileprovider/external_files/Download/Soil%20Science.pdf", open.getDataString());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, open.getFlags());
        // checkActivities(true) makes startActivity throw when no activity matches, which the
        // screen reports with the PDF-viewer toast; the view tap then reports the internet message
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        book.binding.downloadButton.performClick();
        assertEquals("You need a PDF Viewer for View This", ShadowToast.getTextOfLatestToast());
        book.binding.viewButton.performClick();
        assertEquals("Please connect to Internet to View File", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void belowApi30GrantedPermissionsDownloadTheBook() throws Exception {
        BookDownloads book = start("'getDownload_Data': 'true'", "");
        // SDK_INT is static and is shared with every later test in the same runner, so it is saved
        // here and restored in finally.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            book.binding.downloadButton.performClick();
            // Below API 30 a download first requests permissions with request code 123 and queues
            // nothing until they are granted.
            assertEquals(123, shadowOf(book).getLastRequestedPermission().requestCode);
            assertEquals(0, downloads());
            int granted = PackageManager.PERMISSION_GRANTED;
            // Two null permission names with two granted results are enough for this call to queue
            // the download, as the next assertion shows.
            book.onRequestPermissionsResult(123, new String[2], new int[] {granted, granted});
            assertEquals(1, downloads());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void interstitialIsAskedAgainAfterAFailureAndShownOnUpAndBack() throws Exception {
        BookDownloads book = start("", "");
        // A failed interstitial load clears mInterstitialAd at once; idling then runs the request
        // that fills it again.
        new VideoAdLoadCallback(book, 0).onAdFailedToLoad(new LoadError(3, "no fill"));
        assertNull(book.mInterstitialAd);
        Data.idle();
        assertNotNull(book.mInterstitialAd);
        ShadowLog.clear();
        // Navigating up and pressing back each add one "Ads" log entry, so the count goes to 1 and
        // then 2; navigating up also finishes the activity.
        book.onSupportNavigateUp();
        assertTrue(book.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        book.onBackPressed();
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }
}
