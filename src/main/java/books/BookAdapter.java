/*
 * Turns a list of Book values into RecyclerView cells built in code, each a vertical LinearLayout
 * with a 160 by 200 px picture above a one-line, end-ellipsized name. Binding sets the name,
 * builds a picture request from the context with the book's picture link and the cell's ImageView,
 * and sets a tap listener that passes the bound Book to the listener. setFilteredList swaps the
 * list the adapter reads from and redraws every cell.
 */
package books;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.j_2;
import com.bumptech.glide.l_2;

import java.util.ArrayList;

/** Shows each book's picture and name; a tap hands the book to the screen. */
public class BookAdapter extends RecyclerView.Adapter<BookAdapter.Holder> {
    public final Context context;
    /**
     * Not final because setFilteredList replaces it; after that, getItemCount and binding read the
     * new list, not the one passed to the constructor.
     */
    public ArrayList<Book> books;
    public final RecyclerViewInterface listener;

    public BookAdapter(Context context, ArrayList<Book> books, RecyclerViewInterface listener) {
        this.context = context;
        this.books = books;
        this.listener = listener;
    }

    /** Shows this list instead, as the search narrows it. */
    public void setFilteredList(ArrayList<Book> filtered) {
        books = filtered;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(12, 12, 12, 12);
        ImageView picture = new ImageView(context);
        cell.addView(picture, new LinearLayout.LayoutParams(160, 200));
        TextView name = new TextView(context);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        cell.addView(name);
        // The cell's own height holds the picture and one line of name, whatever room a grid row leaves.
        name.measure(0, 0);
        // 224 is the 12 px top padding plus the 200 px picture plus the 12 px bottom padding; the
        // name's height, taken from the unspecified measure above, adds its one line.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 224 + name.getMeasuredHeight()));
        return new Holder(cell, picture, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Book book = books.get(position);
        holder.name.setText(book.name);
        l_2 requests = com.bumptech.glide.b_2.a(context).s.c(context);
        new j_2(requests.o, requests, Drawable.class, requests.p).y(book.picture).w(holder.picture);
        // The lambda captures this bind's Book, so a recycled cell reports the book it was last
        // bound to.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(book));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView picture;
        public final TextView name;

        public Holder(LinearLayout cell, ImageView picture, TextView name) {
            super(cell);
            this.picture = picture;
            this.name = name;
        }
    }
}
