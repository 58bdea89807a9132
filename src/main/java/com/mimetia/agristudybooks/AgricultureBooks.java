/*
 * Lists the books of one section, named by the "BookName" extra, in a two-row horizontal grid with
 * a search action, and opens BookDownloads for a tapped book. onCreate prepares a Custom Tabs
 * builder with a toolbar colour and starts a rewarded-ad load with callback variant 1. It attaches
 * a TaskAdapter (variant 7) to the database reference of that name and binds the adapter over
 * allBooks. The options menu adds a SearchView whose queries go to a SearchQueryListener (variant
 * 7).
 */
package com.mimetia.agristudybooks;

import ads.AdRequestWrapper;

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

import viewbinding.ListBinding;

import androidx.appcompat.app.AppCompatActivity;

import requests.RequestOptions;

import database.DatabaseProvider;

import app.handlers.AgriAdLoadCallback;

import java.util.ArrayList;

import app.worker.TaskAdapter;

import search.SearchQueryListener;

import tabbuilder.Int_custom;

/**
 * AgricultureBooks implements the onItemClick method
 * of the RecyclerViewInterface and opens new activity whenever an item in the recyclerview
 * is clicked.
 */
public class AgricultureBooks extends AppCompatActivity implements RecyclerViewInterface {
    public RecyclerView recyclerView;
    public BookAdapter adapter;
    public String bookName;
    public ArrayList<Book> bookList;
    public ArrayList<Book> allBooks;
    public com.google.android.gms.internal.ads.ad rewardedAd;


    public final String adLoadTag = "Load Ads";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((ConstraintLayout) ListBinding.inflate(getLayoutInflater()).root);

        Intent intent = getIntent();
        bookName = intent.getStringExtra("BookName");

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Int_custom customTabsIntent = new Int_custom();
        // parseColor returns an ARGB int; OR with 0xff000000 sets the alpha byte to fully opaque,
        // so "#2C462C" gives 0xFF2C462C unchanged, while an eight-digit value with transparency
        // would be forced opaque.
        int colorInt = Color.parseColor("#2C462C") | 0xff000000;
        Bundle extras = new Bundle();
        // The key is the Custom Tabs extra for the toolbar colour.
        extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
        customTabsIntent.defaultColorParams = extras;
        customTabsIntent.build();

        AdRequestWrapper adRequest = new AdRequestWrapper(new RequestOptions(11));
        ad.a(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new AgriAdLoadCallback(this,1));
        Log.d(adLoadTag, "Ad load requested.");

        // Created before the adapter, which receives this list at construction.
        allBooks = new ArrayList<>();
        getSupportActionBar().setTitle(bookName);

        DatabaseProvider.getInstance().getReference(bookName).addListener(new TaskAdapter(this, 7));

        recyclerView = findViewById(R.id.recyclerview);
        adapter = new BookAdapter(this, allBooks, this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Routes Up through the back dispatcher, so any enabled back callbacks run before the
        // default finish.
        getOnBackPressedDispatcher().onBackPressed();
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
        // The menu item's action view must be the androidx SearchView, or this cast throws
        // ClassCastException.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("Type here to search books");

        searchView.setOnQueryTextListener(new SearchQueryListener(this,7));

        // Returning true makes the menu display.
        return true;
    }

}
