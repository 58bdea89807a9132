/*
 * Inflates the shared list layout and keeps its root, progress bar and RecyclerView; the last two
 * are found by id once, at construction.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mimetia.agristudybooks.R;

/** View binding of the list layout shared by the list screens. */
public final class ListBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    private ListBinding(ConstraintLayout root) {
        this.root = root;
        this.progressBar = root.findViewById(R.id.progressBar);
        this.recyclerView = root.findViewById(R.id.updates_list);
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must set root
        // as its content; the cast needs the layout's top view to be a ConstraintLayout.
        return new ListBinding((ConstraintLayout) inflater.inflate(R.layout.activity_list, null, false));
    }
}
