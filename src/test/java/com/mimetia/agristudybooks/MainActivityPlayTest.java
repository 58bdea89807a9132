/*
 * Exercises two Play-related paths in MainActivity: the exit dialog's neutral button starts an
 * in-app review, and startup checks for an app update through UpdateManager. Tests install the
 * store package or make an update available before start. They then drive back, the neutral button
 * and the review dialog activity through the main looper, reading the outcome from toasts, started
 * intents and the ReviewStatus preferences. noUpdate runs after each test, so an update made
 * available in one test is not seen by the next.
 */
package com.mimetia.agristudybooks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;

import app.update.UpdateManager;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's in-app review (exit dialog's rate button) and its app-update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPlayTest {

    @After
    public void noUpdate() {
        // UpdateManager holds the pending update statically, so passing null clears it for later
        // tests.
        UpdateManager.makeUpdateAvailable(null);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void rate(MainActivity activity) {
        // Back opens the exit dialog, and its neutral button is the rate action.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean reviewed(MainActivity activity) {
        // reviewCompleted in ReviewStatus is set once a review goes through; when it is absent it
        // reads as false.
        return activity.getSharedPreferences("ReviewStatus", 0).getBoolean("reviewCompleted", false);
    }

    /** Rates, drives the review dialog to the given result and returns the dialog's activity. */
    private static Activity review(MainActivity activity, int result) {
        rate(activity);
        // The review flow starts PlayCoreDialogWrapperActivity, which is then built from that same
        // intent and in turn opens the store package.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), started.getComponent().getClassName());
        PlayCoreDialogWrapperActivity dialog =
                Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, started).setup().get();
        assertEquals("com.android.vending", shadowOf(dialog).getNextStartedActivity().getPackage());
        // The result passed back decides the outcome: RESULT_CANCELED shows a failure toast and
        // leaves the flag false, while RESULT_OK shows completion and sets it.
        dialog.onActivityResult(0, result, null);
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void rateWithoutPlayStoreFailsAndNoUpdateIsStarted() {
        MainActivity activity = start();
        // With no update made available, no update flow is launched through an intent sender.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        rate(activity);
        // Without a com.android.vending package installed, the review request fails with this
        // toast and nothing is started.
        assertEquals("Failed to request review flow", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(reviewed(activity));
    }

    @Test
    public void rateAfterACompletedReviewSaysSo() {
        MainActivity activity = start();
        // commit writes synchronously, so the flag is in place before rate reads it.
        activity.getSharedPreferences("ReviewStatus", 0).edit().putBoolean("reviewCompleted", true).commit();
        rate(activity);
        assertEquals("You have already reviewed the app.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateWithPlayStoreRunsTheReviewDialog() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing a package named com.android.vending lets the review flow be requested.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        MainActivity activity = start();

        Activity dismissed = review(activity, Activity.RESULT_CANCELED);
        assertTrue(dismissed.isFinishing());
        assertEquals("Review failed or dismissed", ShadowToast.getTextOfLatestToast());
        assertFalse(reviewed(activity));

        // The same activity can run a second review after a dismissed one.
        review(activity, Activity.RESULT_OK);
        assertEquals("Review completed!", ShadowToast.getTextOfLatestToast());
        assertTrue(reviewed(activity));
    }

    @Test
    public void availableUpdateIsStartedAndItsFailureReported() {
        Intent update = new Intent("update").setPackage("com.android.vending");
        // FLAG_IMMUTABLE is needed because PendingIntents must state their mutability on API 31
        // and above.
        UpdateManager.makeUpdateAvailable(PendingIntent.getActivity(
                RuntimeEnvironment.getApplication(), 0, update, PendingIntent.FLAG_IMMUTABLE));
        MainActivity activity = start();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        // 22 is the request code of the update flow. RESULT_OK for 22 and a result for another
        // code such as 21 give no toast, while RESULT_CANCELED for 22 shows "Update Failed".
        assertEquals(22, request.requestCode);
        activity.onActivityResult(22, Activity.RESULT_OK, null);
        activity.onActivityResult(21, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());
        activity.onActivityResult(22, Activity.RESULT_CANCELED, null);
        assertEquals("Update Failed", ShadowToast.getTextOfLatestToast());
    }
}
