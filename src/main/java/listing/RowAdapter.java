/*
 * Shows each Item's title as a padded TextView row, reusing GridAdapter.Holder; rows get no tap
 * listener.
 */
package listing;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Shows each item's title as a row of the updates list. */
public class RowAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {
    /**
     * No constructor sets context or items, so both must be assigned before the RecyclerView asks
     * for views or a count; a null items fails in getItemCount.
     */
    public Context context;
    public ArrayList<Item> items;

    @Override
    public GridAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setPadding(24, 16, 24, 16);
        return new GridAdapter.Holder(row);
    }

    @Override
    public void onBindViewHolder(GridAdapter.Holder holder, int position) {
        holder.title.setText(items.get(position).title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
