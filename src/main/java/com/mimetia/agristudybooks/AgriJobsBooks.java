/*
 * Lists the books of one section, named by the "BookName" extra, in a two-row grid that scrolls
 * sideways, and opens BookDownloads for the tapped book. onCreate starts a rewarded-ad load and a
 * banner load. It uses the same name as both action-bar title and database reference key. It
 * attaches a BookLoadCallback (variant 7) to that reference before binding the adapter over the
 * books list.
 */
package com.mimetia.agristudybooks;

import ads.AdRequestWrapper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import books.Book;
import books.BookAdapter;
import books.RecyclerViewInterface;

import callbacks.BookLoadCallback;

import com.google.android.gms.internal.ads.ad;

import viewbinding.ListBinding;

import androidx.appcompat.app.AppCompatActivity;

import requests.RequestOptions;

import database.DatabaseProvider;

import app.handlers.AgriAdLoadCallback;

import java.util.ArrayList;

public class AgriJobsBooks extends AppCompatActivity implements RecyclerViewInterface {
    public RecyclerView recyclerView;
    public BookAdapter adapter;
    public String bookName;
    public final ArrayList<Book> books = new ArrayList<>();
    public com.google.android.gms.internal.ads.ad rewardedAd;

    /**
     * Tag for the debug message logged right after the rewarded-ad request.
     */
    public final String adLoadTag = "Load Ads";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((ConstraintLayout) ListBinding.inflate(getLayoutInflater()).root);

        AdRequestWrapper adRequest = new AdRequestWrapper(new RequestOptions(11));
        // The rewarded ad load runs alongside the banner below; callback variant 0 receives its
        // result.
        ad.a(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new AgriAdLoadCallback(this,0));
        Log.d(adLoadTag, "Ad load requested.");

        com.google.android.gms.ads.AdView adView = findViewById(R.id.adBanner);
        RequestOptions adr = new RequestOptions(11);
        AdRequestWrapper badReq = new AdRequestWrapper(adr);
        adView.loadAd(badReq);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        bookName = intent.getStringExtra("BookName");
        getSupportActionBar().setTitle(bookName);
        DatabaseProvider.getInstance().getReference(bookName).addListener(new BookLoadCallback(this,7));

        recyclerView = findViewById(R.id.recyclerview);

        adapter = new BookAdapter(this, books, this);
        // With HORIZONTAL orientation the span count of 2 means two rows, not two columns, and
        // false keeps the normal start-to-end order.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up closes this activity directly rather than going through the back dispatcher.
        finish();
        return true;
    }

    @Override
    public final void onItemClick(Book agriBook) {
        Intent i = new Intent(this, BookDownloads.class);

        // Passes the four book fields under the same keys AgricultureBooks uses for its own taps.
        i.putExtra("BookName", agriBook.name);
        i.putExtra("BookPic", agriBook.picture);
        i.putExtra("BookPdfV", agriBook.pdfView);
        i.putExtra("BookPdfD", agriBook.pdfDownload);

        startActivity(i);
    }
}
