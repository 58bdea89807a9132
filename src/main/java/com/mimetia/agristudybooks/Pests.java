/*
 * Lists one collection, named by the BookName extra, in a two-row horizontal grid, and opens Video
 * with a tapped item's title and link. The fetch result goes to ResultListener with this activity
 * and code 10, and items backs the adapter.
 */
package com.mimetia.agristudybooks;

import loaders.ResultListener;

import listing.GridAdapter;
import listing.Item;
import listing.OnItemClickListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import androidx.appcompat.app.AppCompatActivity;

import requests.RequestOptions;

import java.util.ArrayList;

import ads.AdRequestWrapper;
import ads.BannerViewBase;

import firestore.Database;

import viewbinding.ListBinding;

public class Pests extends AppCompatActivity implements OnItemClickListener {

    public String bookName;
    public final ArrayList items = new ArrayList<>();
    public GridAdapter adapter;


    public RecyclerView recyclerView;

    @Override
    public final void onItemClick(Item item) {
        Intent intent = new Intent(Pests.this, Video.class);
        // Video reads these two extras as its title and its videoLink.
        intent.putExtra("BookName", item.title);
        intent.putExtra("Videos", item.link);
        startActivity(intent);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ListBinding binding = ListBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) binding.root);

        BannerViewBase mAdView = findViewById(R.id.adBanner);
        RequestOptions mRequest = new RequestOptions(11);
        AdRequestWrapper adRequest = new AdRequestWrapper(mRequest);
        mAdView.loadAd(adRequest);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bookName = getIntent().getStringExtra("BookName");
        // The same extra both titles the screen and names the collection that is fetched.
        getSupportActionBar().setTitle(bookName);

        Database firestoreInstance = Database.getInstance();
        firestoreInstance.collection(bookName).fetch(new ResultListener(this, 10));

        recyclerView = findViewById(R.id.recyclerview);

        adapter = new GridAdapter(Pests.this, items, Pests.this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));


        recyclerView.setAdapter(adapter);

    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up finishes the activity directly, without going through the back dispatcher.
        finish();
        return true;
    }

}
