/*
 * Raw Comparator whose ordering is chosen by the kind given at construction. Kind 0 orders Book by
 * name, 1 orders PrefetchTask, 2 defers to Ranked.compareWith, 3 orders SolverEntry by ascending
 * order, 4 orders views by descending Z, and any other kind orders views by ascending top. Callers
 * must pass elements of the type the kind expects, or the casts throw ClassCastException.
 */
package app.handlers;

import viewsupport.ViewDepth;

import android.view.View;

import books.Book;

import java.util.Comparator;

import ordering.Ranked;

import prefetch.PrefetchTask;

import solver.SolverEntry;

public final class KindComparator implements Comparator {

    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((Book) obj).name.compareTo(((Book) obj2).name);
            case 1:
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask other = (PrefetchTask) obj2;
                // Example: task has a view and other has none gives 0 - 1 = -1; the reverse gives
                // 1. Tasks with a view sort first, and the reassignment to -1 keeps that sign.
                int i2 = (task.view == null ? 1 : 0) - (other.view == null ? 1 : 0);
                if (i2 != 0) {
                    if (task.view != null) {
                        i2 = -1;
                    }
                    return i2;
                }
                // Among tasks tied on views, immediate ones come first.
                boolean z = task.immediate;
                if (z != other.immediate) {
                    return z ? -1 : 1;
                }
                // Higher velocity sorts first: velocities 5 for task and 3 for other give 3 - 5 =
                // -2. The last tie breaker puts the smaller distance first.
                int i3 = other.velocity - task.velocity;
                if (i3 != 0) {
                    return i3;
                }
                return task.distance - other.distance;
            case 2:
                return ((Ranked) obj).compareWith((Ranked) obj2);
            case 3:
                return ((SolverEntry) obj).order - ((SolverEntry) obj2).order;
            case 4:
                View view = (View) obj;
                View view2 = (View) obj2;
                float z1 = ViewDepth.getZ(view);
                float z2 = ViewDepth.getZ(view2);
                // Descending Z: a view at Z 4 precedes one at Z 2, and equal Z returns 0.
                if (z1 > z2) {
                    return -1;
                }
                if (z1 < z2) {
                    return 1;
                }
                return 0;
            default:
                return ((View) obj).getTop() - ((View) obj2).getTop();
        }
    }
}
