/*
 * Checks the three book-list screens against one fixed database. AgriHortiList reads the Books
 * node and routes taps by book name. AgriJobsBooks and AgricultureBooks read the node named by the
 * BookName extra and pass a book's fields on to BookDownloads. start writes the JSON through Data,
 * launches the given activity with one string extra and drains the main looper so the asynchronous
 * read has been delivered. The rewarded-ad tests compare each activity's ad with the one held in
 * Registry.instance and check that a failed load is retried.
 */
package com.mimetia.agristudybooks;

import android.content.Intent;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;

import books.Book;
import books.BookAdapter;

import com.google.android.gms.internal.ads.ad;

import app.handlers.AgriAdLoadCallback;
import common.Registry;

import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import requests.LoadError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookListsTest {
    @Rule
    public final Data data = new Data();

    /**
     * Keys are written out of order and '3' is null. AgriHortiList and AgriJobsBooks are expected
     * to list entries in key order, while AgricultureBooks sorts by name (Chemistry before
     * Fertility) and ends up with two books.
     */
    private static final String BOOKS = "{'database': {"
            + "'Books': {'b': {'Name': 'Horticulture', 'Pic': 'p2'}, 'a': {'Name': 'Soil', 'Pic': 'p1'}},"
            + "'Soil': {'2': {'Name': 'Soil Chemistry', 'Pic': 'c', 'Pdf': 'cv', 'PdfDown': 'cd'},"
            + " '1': {'Name': 'Soil Fertility', 'Pic': 'f', 'Pdf': 'fv', 'PdfDown': 'fd'}, '3': null}}}";

    /**
     * Generic so each test gets back the concrete activity type without a cast.
     */
    private static <T extends android.app.Activity> T start(Class<T> type, String key, String value) throws Exception {
        Data.use(BOOKS);
        T activity = Robolectric.buildActivity(type, new Intent().putExtra(key, value)).setup().get();
        Data.idle();
        return activity;
    }

    /**
     * Reads the starts recorded by this activity's shadow, oldest first.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A failed rewarded-ad load drops the held ad, and the load asked for again brings a new one. */
    private static void failedLoadIsAskedAgain(AgriAdLoadCallback callback, Supplier<ad> held) {
        // Kept before the failure, so the later assertNotSame proves a new ad arrived rather than
        // the old one surviving.
        ad kept = held.get();
        callback.onAdFailedToLoad(new LoadError(3, "no fill"));
        assertNull(held.get());
        // The retry is posted to the main looper, so the field stays null until idle runs it.
        Data.idle();
        assertNotSame(kept, held.get());
        assertNotNull(held.get());
    }

    @Test
    public void agriHortiListReadsBooksKeyAndRoutesTaps() throws Exception {
        AgriHortiList list = start(AgriHortiList.class, "Titles", "Agriculture Books");
        assertEquals("Agriculture Books", list.getSupportActionBar().getTitle());
        // Both entries of Books arrive in key order, 'a' (Soil) first.
        assertEquals(2, list.books.size());
        assertEquals("Soil", list.books.get(0).name);
        assertEquals("p1", list.books.get(0).picture);
        // Horticulture routes to AgriJobsBooks and Soil to AgricultureBooks, while the name
        // "Experimental Designs App" opens an ACTION_VIEW of the Experimental_Designs_Guide
        // string.
        list.onItemClick(list.books.get(1));
        Intent jobs = next(list);
        assertEquals(AgriJobsBooks.class.getName(), jobs.getComponent().getClassName());
        assertEquals("Horticulture", jobs.getStringExtra("BookName"));
        list.onItemClick(list.books.get(0));
        assertEquals(AgricultureBooks.class.getName(), next(list).getComponent().getClassName());
        list.onItemClick(new Book("Experimental Designs App", "", "", ""));
        Intent link = next(list);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(list.getString(R.string.Experimental_Designs_Guide), link.getDataString());
    }

    @Test
    public void agriHortiListTitlesAndPests() throws Exception {
        AgriHortiList course = start(AgriHortiList.class, "Titles", "Course Books");
        assertEquals("Course Books", course.getSupportActionBar().getTitle());
        // The title "Pests" makes AgriHortiList hand off to the Pests screen and finish itself
        // straight away.
        AgriHortiList pests = start(AgriHortiList.class, "Titles", "Pests");
        assertTrue(pests.isFinishing());
        Intent intent = next(pests);
        assertEquals(Pests.class.getName(), intent.getComponent().getClassName());
        assertEquals("Pests", intent.getStringExtra("BookName"));
    }

    @Test
    public void failedReadsShowFailed() throws Exception {
        // Pointing the data property at a missing file makes both reads fail. ShadowToast.reset
        // between them stops the first toast from satisfying the second assertion.
        System.setProperty("firebase.data", "/nonexistent/data.json");
        Robolectric.buildActivity(AgriHortiList.class, new Intent().putExtra("Titles", "Course Books")).setup();
        Data.idle();
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Robolectric.buildActivity(AgricultureBooks.class, new Intent().putExtra("BookName", "Soil")).setup();
        Data.idle();
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agriJobsBooksListsAndOpensBookAndKeepsRewardedAd() throws Exception {
        AgriJobsBooks jobs = start(AgriJobsBooks.class, "BookName", "Soil");
        assertEquals("Soil", jobs.getSupportActionBar().getTitle());
        // Item 0 here is Soil Fertility (key '1'), and its four fields reach BookDownloads under
        // the extras that BookDownloadsTest supplies.
        jobs.onItemClick(jobs.books.get(0));
        Intent intent = next(jobs);
        assertEquals(BookDownloads.class.getName(), intent.getComponent().getClassName());
        assertEquals("Soil Fertility", intent.getStringExtra("BookName"));
        assertEquals("f", intent.getStringExtra("BookPic"));
        assertEquals("fv", intent.getStringExtra("BookPdfV"));
        assertEquals("fd", intent.getStringExtra("BookPdfD"));
        assertNotNull(jobs.rewardedAd);
        // The activity's rewarded ad is the same object as the one held in
        // Registry.instance.value.
        assertSame(jobs.rewardedAd, Registry.instance.value);
        // The lambda reads the field afresh on each call, so the helper sees its value both after
        // the failure and after the retry.
        failedLoadIsAskedAgain(new AgriAdLoadCallback(jobs, 0), () -> jobs.rewardedAd);
        assertTrue(jobs.onSupportNavigateUp());
        assertTrue(jobs.isFinishing());
    }

    @Test
    public void agricultureBooksSortsSkipsAbsentAndSearches() throws Exception {
        AgricultureBooks books = start(AgricultureBooks.class, "BookName", "Soil");
        assertEquals(2, books.allBooks.size());
        assertEquals("Soil Chemistry", books.allBooks.get(0).name);
        assertEquals("Soil Fertility", books.allBooks.get(1).name);
        assertSame(books.rewardedAd, Registry.instance.value);
        // A positive height for row 1's name view shows that both rows were bound and laid out.
        assertTrue(((BookAdapter.Holder) books.recyclerView.findViewHolderForAdapterPosition(1)).name.getHeight() > 0);
        failedLoadIsAskedAgain(new AgriAdLoadCallback(books, 1), () -> books.rewardedAd);
        MenuBuilder menu = new MenuBuilder(books);
        books.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.search_view).getActionView();
        // Filtering ignores case: "FERT" keeps only Soil Fertility, and an empty query brings both
        // books back.
        search.setQuery("FERT", false);
        assertEquals(1, books.adapter.getItemCount());
        assertEquals("Soil Fertility", books.adapter.books.get(0).name);
        search.setQuery("", false);
        assertEquals(2, books.adapter.getItemCount());
        // A tap goes by the Book given, so allBooks index 1 (Soil Fertility) forwards its PdfDown
        // value fd.
        books.onItemClick(books.allBooks.get(1));
        assertEquals("fd", next(books).getStringExtra("BookPdfD"));
        books.onSupportNavigateUp();
        assertTrue(books.isFinishing());
    }
}
