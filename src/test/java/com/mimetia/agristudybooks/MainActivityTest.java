/*
 * Checks MainActivity's home screen, fed from the firestore part of the JSON. The First Page
 * collection fills the grid and New Updates fills the list, the progress bar hides once loading is
 * done, and tapping a grid tile opens AgriHortiList with that tile's title. Back shows the exit
 * dialog while showExitDialog is true and clears the flag while the dialog is up; the negative
 * button sets it again, and while it is false back finishes at once.
 */
package com.mimetia.agristudybooks;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final Data data = new Data();

    private MainActivity start(String json) throws Exception {
        Data.use(json);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Data.idle();
        return controller.get();
    }

    @Test
    public void startFillsGridAndUpdatesAndTapOpensTheCategory() throws Exception {
        // Two First Page entries, one of them without a link, and one New Updates entry; the
        // counts below match these.
        MainActivity activity = start("{'firestore': {'First Page': [{'title': 'Pests', 'link': ''}, {'title': 'Course Books'}],"
                + " 'New Updates': [{'title': 'News', 'link': 'http://x'}]}}");
        assertEquals(2, activity.gridAdapter.getItemCount());
        assertEquals(1, activity.listAdapter.getItemCount());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.recyclerView.getVisibility());
        RecyclerView grid = activity.gridRecycler;
        // The grid has to be measured and laid out before any view holder can be found and
        // clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 600);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgriHortiList.class.getName(), next.getComponent().getClassName());
        // The tapped tile's title is passed on as the Titles extra.
        assertEquals("Course Books", next.getStringExtra("Titles"));
    }

    @Test
    public void absentCollectionsGiveEmptyLists() throws Exception {
        // An empty document still gives empty adapters and hides the progress bar.
        MainActivity activity = start("{}");
        assertEquals(0, activity.gridAdapter.getItemCount());
        assertEquals(0, activity.listAdapter.getItemCount());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void backShowsExitDialogUntilItIsLeftDismissed() throws Exception {
        MainActivity activity = start("{}");
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_title), shadowOf(dialog).getTitle().toString());
        // The flag is down while the dialog is up. The negative button raises it again, so the
        // next back shows the dialog instead of finishing.
        assertFalse(activity.showExitDialog);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Data.idle();
        assertTrue(activity.showExitDialog);
        activity.onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
        // Only the positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Data.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesWhileTheFlagIsDown() throws Exception {
        MainActivity activity = start("{}");
        activity.showExitDialog = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuHidesItsItem() throws Exception {
        MainActivity activity = start("{}");
        Menu menu = new MenuBuilder(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        // The menu is inflated, but its action_hidden item is made invisible.
        assertFalse(menu.findItem(R.id.action_hidden).isVisible());
    }
}
