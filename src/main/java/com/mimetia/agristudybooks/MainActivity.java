/*
 * Runs the home screen. It builds a two-row horizontal grid over gridItems and a one-column list
 * over listItems, then fetches the "First Page" and "New Updates" collections through listeners
 * that receive this activity. Tapping a grid item opens AgriHortiList with that item's title. A
 * review flow is requested in onCreate and again on every onResume, and the first back press shows
 * an exit dialog instead of leaving.
 */
package com.mimetia.agristudybooks;

import loaders.ResultListener;

import app.handlers.DialogDismissClickListener;
import app.handlers.MainDismissListener;
import app.handlers.NoOpAdCallback;
import app.handlers.ReviewDialogClickListener;
import app.handlers.ReviewFlowListener;

import app.worker.TaskAdapter;

import app.update.UpdateManager;
import app.update.UpdateModule;

import listing.GridAdapter;
import listing.Item;
import listing.OnItemClickListener;
import listing.RowAdapter;

import review.ReviewComponent;
import review.ReviewFactory;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import requests.RequestOptions;

import java.util.ArrayList;

import tasks.DefaultExecutors;
import tasks.PendingTask;

import ads.AdRequestWrapper;
import ads.BannerViewBase;

import common.Registry;

import firestore.Database;

import play.PlayHandle;

import tabs.CustomTabs;

import viewbinding.ListBinding;

public class MainActivity extends AppCompatActivity implements OnItemClickListener {
    public static final int DEFAULT_INDEX;
    /**
     * Backs the single-column list adapter, while gridItems backs the grid.
     */
    public final ArrayList listItems = new ArrayList<>();
    public final ArrayList gridItems = new ArrayList<>();
    public GridAdapter gridAdapter;
    /**
     * Stays true until the exit dialog has been shown once.
     */
    public boolean showExitDialog = true;
    public RowAdapter listAdapter;
    public RecyclerView gridRecycler;
    /**
     * Set in onCreate from the shared review component; onResume relies on it already being set.
     */
    public UpdateManager reviewManager;
    public PlayHandle reviewHandle;
    public CustomTabs customIntent;
    public ListBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onItemClick(Item item) {

        Intent intent = new Intent(MainActivity.this, AgriHortiList.class);
        // Only the item's title is passed, under the key Titles.
        intent.putExtra("Titles", item.title);
        startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode,resultCode, data);

        // Only request code 22 is checked. Any result other than RESULT_OK, a cancel included, is
        // reported as a failed update.
        if (requestCode == 22) {
            if (resultCode != RESULT_OK) {
                Log.e("updateERRor","onActivityResult: app download failed");
                Toast.makeText(this, "Update Failed", Toast.LENGTH_SHORT).show();
            }
        }


    }


    @Override
    public final void onBackPressed() {
        // The first press shows the dialog and clears the flag, so a later press goes to super
        // while the flag stays false. Yes and Rate us share ReviewDialogClickListener, with codes
        // 0 and 1.
        if (showExitDialog) {
            // Show the dialog
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_exit)
                    .setTitle(R.string.exit_title)
                    .setMessage(R.string.exit_message)
                    .setPositiveButton(R.string.yes, new ReviewDialogClickListener(this, 0))
                    .setNeutralButton(R.string.rate_us, new ReviewDialogClickListener(this, 1))
                    .setNegativeButton(R.string.no, new DialogDismissClickListener())
                    .setOnDismissListener(new MainDismissListener(this))
                    .show();

            // Set the flag to false so that subsequent back button presses will exit the app
            showExitDialog = false;

        } else {
            // Let the back button event propagate to the system
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ListBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) binding.root);

        // The progress bar is made visible before any loading starts.
        binding.progressBar.setVisibility(View.VISIBLE);

        MobileAds.a(this, new NoOpAdCallback());

        BannerViewBase mAdView = findViewById(R.id.adBanner);
        RequestOptions mRequest = new RequestOptions(11);
        AdRequestWrapper adRequest = new AdRequestWrapper(mRequest);
        mAdView.loadAd(adRequest);

            ReviewComponent configHolder;
            // The review component is a process-wide singleton created under the class lock. The
            // application context is preferred, with the activity used when it is null.
            synchronized (ReviewFactory.class) {
                if (ReviewFactory.instance == null) {
                    Context context = getApplicationContext();
                    if (context == null) {
                        context = this;
                    }

                    UpdateModule config = new UpdateModule(context, 0);
                    ReviewFactory.instance = new ReviewComponent(config);
                }
                configHolder = ReviewFactory.instance;
            }
            reviewManager = (UpdateManager) configHolder.managerProvider.get();

            // The completion handler, TaskAdapter with code 9, runs on the main thread.
            PendingTask reviewFlow = reviewManager.requestReviewFlow();

            TaskAdapter mTask = new TaskAdapter(this, 9);

            reviewFlow.addOnCompleteListener(DefaultExecutors.MAIN, mTask);

        Database firestoreInstance = Database.getInstance();
        firestoreInstance.collection("First Page").fetch(new ResultListener(this, 9));

        gridRecycler = findViewById(R.id.recyclerview);
        gridAdapter = new GridAdapter(this, gridItems, MainActivity.this);
        // In a horizontal grid the span count is the number of rows, so seven items fill two rows
        // across four columns.
        gridRecycler.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
        gridRecycler.setAdapter(gridAdapter);

        Database firestoreInstance2 = Database.getInstance();
        // A Registry built with this activity and code 9 receives the New Updates result.
        firestoreInstance2.collection("New Updates").fetch(new Registry(this, 9));

        binding.recyclerView.setVisibility(View.VISIBLE);
        RowAdapter rowAdapter = new RowAdapter();
        // The row adapter's context and items are assigned directly, and items is the same
        // listItems list this activity holds.
        rowAdapter.context = this;
        rowAdapter.items = listItems;
        listAdapter = rowAdapter;

        // A GridLayoutManager with one span lays items out as a single vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setAdapter(listAdapter);


    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each resume asks for a fresh review flow, which ReviewFlowListener with code 0 handles
        // on the main thread.
        PendingTask reviewTask = reviewManager.requestReviewFlow();
        ReviewFlowListener listener1 = new ReviewFlowListener(this,0);
        reviewTask.addOnCompleteListener(DefaultExecutors.MAIN, listener1);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        // findItem returns null when the menu lacks action_hidden, so main_menu must contain that
        // item.
        MenuItem item = menu.findItem(R.id.action_hidden);
        item.setVisible(false); // Set the item's visibility to false

        return true;
    }
}
