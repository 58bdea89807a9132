/*
 * Rebuilds AgriJobsBooks' shared book list from a database snapshot, with one Book per child in
 * iteration order, then tells the screen's adapter to redraw; a failed read only shows a short
 * toast.
 */
package callbacks;

import android.widget.Toast;

import app.core.DataHandle;
import app.database.ChildrenIterable;
import app.database.ValueListener;

import books.Book;

import com.mimetia.agristudybooks.AgriJobsBooks;

/** AgriJobsBooks' database listener: lists each child's Name, Pic, Pdf and PdfDown. */
public final class BookLoadCallback implements ValueListener {
    public final AgriJobsBooks activity;
    public final int kind;

    public BookLoadCallback(AgriJobsBooks activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void loadBooksFromSnapshot(DataHandle snapshot) {
        // Clearing first makes a repeated delivery replace the list instead of appending to it.
        activity.books.clear();
        ChildrenIterable children = snapshot.children();
        while (children.iterator.hasNext()) {
            DataHandle book = snapshot.child(children.iterator.next().key.name);
            // String.valueOf turns a null value into the text "null" rather than throwing.
            activity.books.add(new Book(String.valueOf(book.child("Name").getValue()),
                    String.valueOf(book.child("Pic").getValue()),
                    String.valueOf(book.child("Pdf").getValue()),
                    String.valueOf(book.child("PdfDown").getValue())));
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void showFailure() {
        Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
    }
}
