/*
 * Covers two screens. The Pests list reads the firestore collection named by the BookName extra
 * and opens Video with an item's title and link. The Video screen passes that link to its player
 * view along with fixed player options. Leaving Video is expected to show an interstitial, logged
 * under the "Ads" tag, and destroying the activity empties the player view.
 */
package com.mimetia.agristudybooks;

import android.content.Intent;

import app.handlers.VideoAdLoadCallback;

import listing.Item;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import requests.LoadError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PestsVideoTest {
    @Rule
    public final Data data = new Data();

    @Test
    public void pestsListsTheCollectionAndOpensVideo() throws Exception {
        Data.use("{'firestore': {'Insects': [{'title': 'Armyworm', 'link': 'abc123'}]}}");
        Pests pests = Robolectric.buildActivity(Pests.class, new Intent().putExtra("BookName", "Insects")).setup().get();
        Data.idle();
        assertEquals("Insects", pests.getSupportActionBar().getTitle());
        assertEquals(1, pests.adapter.getItemCount());
        // The item's title becomes the BookName extra and its link becomes the Videos extra.
        pests.onItemClick((Item) pests.items.get(0));
        Intent video = shadowOf(pests).getNextStartedActivity();
        assertEquals(Video.class.getName(), video.getComponent().getClassName());
        assertEquals("Armyworm", video.getStringExtra("BookName"));
        assertEquals("abc123", video.getStringExtra("Videos"));
    }

    @Test
    public void videoPlaysTheLinkWithPlayerVarsAndShowsInterstitialOnLeaving() throws Exception {
        Intent intent = new Intent().putExtra("BookName", "Armyworm").putExtra("Videos", "abc123");
        ActivityController<Video> controller = Robolectric.buildActivity(Video.class, intent).setup();
        Data.idle();
        Video video = controller.get();
        assertEquals("Armyworm", video.getSupportActionBar().getTitle());
        assertEquals("abc123", video.playerView.videoId);
        // Only these four playerVars keys are asserted; any other options the player receives go
        // unchecked.
        JSONObject vars = video.playerView.options.playerVars;
        assertEquals(1, vars.getInt("controls"));
        assertEquals(0, vars.getInt("rel"));
        assertEquals(3, vars.getInt("iv_load_policy"));
        assertEquals(1, vars.getInt("cc_load_policy"));
        assertNotNull(video.mInterstitialAd);
        video.onBackPressed();
        assertTrue(video.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("Interstitial shown"));
        // A failed interstitial load clears the field. The looper is not idled here, so no
        // re-request can refill it before the check.
        new VideoAdLoadCallback(video, 1).onAdFailedToLoad(new LoadError(3, "no fill"));
        assertNull(video.mInterstitialAd);
        controller.pause().stop().destroy();
        // After destroy, the player view is expected to have no children left.
        assertEquals(0, video.playerView.getChildCount());
    }
}
