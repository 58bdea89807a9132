/*
 * Builds a centred, padded TextView tile for each Item and shows its title. The list is held as
 * given, not copied, so additions to it show once the adapter is notified.
 */
package listing;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Shows each item's title as a tile; a tap hands the item to the listener. */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {
    public final Context context;
    public final ArrayList<Item> items;
    public final OnItemClickListener listener;

    public GridAdapter(Context context, ArrayList<Item> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tile = new TextView(context);
        tile.setGravity(Gravity.CENTER);
        tile.setPadding(24, 24, 24, 24);
        // The 240 px minimum keeps short titles from giving narrow tiles.
        tile.setMinimumWidth(240);
        return new Holder(tile);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Item item = items.get(position);
        holder.title.setText(item.title);
        // The listener captures the Item of this bind, so after recycling a tap reports the item
        // the tile currently shows.
        holder.title.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
