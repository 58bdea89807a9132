/*
 * Filters AgricultureBooks' full list on each text change and hands the matches to its adapter;
 * submit returns false, leaving it to the SearchView's default handling.
 */
package search;

import androidx.appcompat.widget.SearchView;

import books.Book;

import com.mimetia.agristudybooks.AgricultureBooks;

import java.util.ArrayList;
import java.util.Locale;

/** Narrows the shown books to those whose name holds the query; an empty query shows them all. */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final AgricultureBooks activity;
    public final int kind;

    public SearchQueryListener(AgricultureBooks activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The query and the names are both lower-cased with Locale.ROOT, so "SOIL" matches "Soil
        // Science" whatever the device locale.
        String query = newText.toLowerCase(Locale.ROOT);
        ArrayList<Book> filtered = new ArrayList<>();
        for (Book book : activity.allBooks) {
            // An empty query matches every name, since each string contains the empty string.
            if (book.name.toLowerCase(Locale.ROOT).contains(query)) filtered.add(book);
        }
        activity.adapter.setFilteredList(filtered);
        return true;
    }
}
