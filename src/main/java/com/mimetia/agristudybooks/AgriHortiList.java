/*
 * Shows a two-column grid of books for the section named by the "Titles" intent extra and routes
 * each tap by the book's name. onCreate loads a banner ad, maps the incoming title onto a database
 * reference key and action-bar title, and registers a TaskAdapter (variant 6) on that reference.
 * It then binds a BookAdapter over the books list. Taps on four named entries open AgriJobsBooks,
 * two open external links, and the rest open AgricultureBooks.
 */
package com.mimetia.agristudybooks;

import ads.AdRequestWrapper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import books.Book;
import books.BookAdapter;
import books.RecyclerViewInterface;

import viewbinding.ListBinding;

import androidx.appcompat.app.AppCompatActivity;

import requests.RequestOptions;

import database.DatabaseProvider;

import java.util.ArrayList;

import app.worker.TaskAdapter;

public class AgriHortiList extends AppCompatActivity implements RecyclerViewInterface {
    public RecyclerView recyclerView;
    public BookAdapter adapter;
    public final ArrayList<Book> books = new ArrayList<>();
    public String titles;
    public DatabaseProvider repository = null;
    public com.google.android.gms.ads.AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView((ConstraintLayout) ListBinding.inflate(getLayoutInflater()).root);

        adView = findViewById(R.id.adBanner);
        RequestOptions adr = new RequestOptions(11);
        AdRequestWrapper badReq = new AdRequestWrapper(adr);
        adView.loadAd(badReq);

        repository = DatabaseProvider.getInstance();

        Intent intent = getIntent();
        // "Titles" must be present: the equals call below throws NullPointerException when the
        // extra is missing.
        titles = intent.getStringExtra("Titles");

        getSupportActionBar().setTitle(getString(R.string.agribooks));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // "Course Books" and the vet-books string become the bar title; the agribooks string is
        // renamed to "Books" for the database lookup while the bar keeps the agribooks label; any
        // other value keeps that label and is used as the key unchanged.
        if (titles.equals("Course Books")) {
            getSupportActionBar().setTitle(titles);
        } else if (getString(R.string.agribooks).equals(titles)) {
            titles = "Books";
        } else if (getString(R.string.pests).equals(titles)) {
            // finish() does not end onCreate, so the listener registration and list setup below
            // still run after Pests is launched with the same title.
            finish();
            Intent pest = new Intent(this, Pests.class);
            pest.putExtra("BookName",titles);
            startActivity(pest);
        } else if (getString(R.string.vetbooks).equals(titles)) {
            getSupportActionBar().setTitle(titles);
        }

        repository.getReference(titles).addListener(new TaskAdapter(this, 6));

        recyclerView = findViewById(R.id.recyclerview);

        adapter = new BookAdapter(this, books, this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onItemClick(Book book) {
        // Routing is by exact, case-sensitive match on the name, so renaming an entry in the data
        // changes where it opens.
        String SubName = book.name;
        if (SubName.equals("Recent Updates")) {
            Intent i = new Intent(this, AgriJobsBooks.class);
            i.putExtra("BookName", book.name);
            startActivity(i);
        } else if (SubName.equals("General Agriculture")) {
            Intent i = new Intent(this, AgriJobsBooks.class);
            i.putExtra("BookName", book.name);
            startActivity(i);
        } else if (SubName.equals("Horticulture")) {
            Intent i = new Intent(this, AgriJobsBooks.class);
            i.putExtra("BookName", book.name);
            startActivity(i);
        } else if (SubName.equals("Agriculture")) {
            Intent i = new Intent(this, AgriJobsBooks.class);
            i.putExtra("BookName", book.name);
            startActivity(i);
        } else if (SubName.equals("Fertilizer Calculator & Multi_Converter App")) {
            // The two app entries open the link stored in a string resource with ACTION_VIEW,
            // handled by whichever installed app claims that URI.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Fertilizer_Calculator_MultiConverter_App))));
        } else if (SubName.equals("Experimental Designs App")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Experimental_Designs_Guide))));
        } else {
            Intent i = new Intent(this, AgricultureBooks.class);
            i.putExtra("BookName", book.name);
            startActivity(i);
        }
    }
}
