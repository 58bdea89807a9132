package com.mimetia.agristudybooks;

import admob.AdRequest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import books.Book;
import books.BookAdapter;
import books.RecyclerViewInterface;

import com.google.android.gms.internal.ads.ad;

import common.ListBinding;

import compat.CompatActivity;

import config.AdRequestConfig;

import database.DatabaseProvider;

import app.handlers.AgriAdLoadCallback;

import java.util.ArrayList;

import listeners.BookListListener;

import search.SearchQueryListener;

import tabs.TabIntentBuilder;

/**
 * AgricultureBooks implements the onItemClick method
 * of the RecyclerViewInterface and opens new activity whenever an item in the recyclerview
 * is clicked.
 */
public class AgricultureBooks extends CompatActivity implements RecyclerViewInterface {
    public RecyclerView recyclerView;
    public BookAdapter adapter;
    public String bookName;
    public ArrayList<Book> bookList;
    public ArrayList<Book> allBooks;
    public com.google.android.gms.internal.ads.ad interstitialAd;


    public final String adLoadTag = "Load Ads";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((ConstraintLayout) ListBinding.inflate(getLayoutInflater()).root);

        Intent intent = getIntent();
        bookName = intent.getStringExtra("BookName");

        // Show the Up button in the action bar.
        getAppBar().setHomeAsUpEnabled(true);

        TabIntentBuilder customTabsIntent = new TabIntentBuilder();
        // A six-digit hex already parses with full alpha, and the OR keeps it opaque: "#2C462C"
        // gives 0xFF2C462C.
        int colorInt = Color.parseColor("#2C462C") | 0xff000000;
        Bundle extras = new Bundle();
        // Custom Tabs extra key for the toolbar color; the key string must stay exact to be
        // recognised.
        extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
        customTabsIntent.toolbarExtras = extras;
        customTabsIntent.build();

        AdRequest adRequest = new AdRequest(new AdRequestConfig(11));
        // Uses callback variant 1, whereas AgriJobsBooks uses variant 0.
        ad.a(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new AgriAdLoadCallback(this,1));
        Log.d(adLoadTag, "Ad load requested.");

        // allBooks is created here so the adapter below receives a non-null list.
        allBooks = new ArrayList<>();
        getAppBar().setTitle(bookName);

        DatabaseProvider.getInstance().getReference(bookName).addListener(new BookListListener(this, 7));

        recyclerView = findViewById(R.id.recyclerview);
        adapter = new BookAdapter(this, allBooks, this);
        recyclerView.setLayoutManager(new GridLayoutManager(2, 0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up goes through the back dispatcher, so registered back callbacks run before the screen
        // closes, unlike the plain finish() in the other lists.
        getBackDispatcher().onBackPressed();
        return true;
    }

    @Override
    public final void onItemClick(Book book) {
        Intent i = new Intent(this, BookDownloads.class);

        i.putExtra("BookName", book.name);
        i.putExtra("BookPic", book.picture);
        i.putExtra("BookPdfV", book.pdfView);
        i.putExtra("BookPdfD", book.pdfDownload);

        startActivity(i);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.search_view);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Type here to search books");

        // Search listener variant 7 matches the database listener variant used in onCreate.
        searchView.setOnQueryTextListener(new SearchQueryListener(this,7));

        // Returning true makes the inflated menu visible.
        return true;
    }

}
