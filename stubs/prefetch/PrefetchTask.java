package prefetch;

import android.view.View;

/** Stand-in for RecyclerView's GapWorker.Task: one prefetch to run. */
public final class PrefetchTask {
    public View view;
    public boolean immediate;
    public int velocity;
    public int distance;
}
