/*
 * Robolectric tests of KindComparator, whose kind picks what it orders: 1 for PrefetchTask, 2 and
 * 3 for Ranked and SolverEntry, and 4 and 5 for Views by z.
 */
package app.handlers;

import static org.junit.Assert.*;

import android.view.View;
import java.util.*;
import ordering.Ranked;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import prefetch.PrefetchTask;
import solver.SolverEntry;

@RunWith(RobolectricTestRunner.class)
public class KindComparatorTest {
    static View view(float z, int top) {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setZ(z);
        v.setTop(top);
        return v;
    }

    static PrefetchTask task(View v, boolean immediate, int velocity, int distance) {
        PrefetchTask t = new PrefetchTask();
        t.view = v;
        t.immediate = immediate;
        t.velocity = velocity;
        t.distance = distance;
        return t;
    }

    @Test
    public void prefetchTasks() {
        View v = view(0, 0);
        PrefetchTask none = task(null, true, 9, 0), slow = task(v, false, 3, 1), far = task(v, false, 5, 9),
                near = task(v, false, 5, 2), now = task(v, true, 0, 50);
        List<PrefetchTask> l = new ArrayList<>(List.of(far, none, now, slow, near));
        l.sort(new KindComparator(1));
        // Expected order: the immediate task first, then tasks with a view by velocity from high
        // to low and, at the equal velocity 5, distance 2 before distance 9, and the task with no
        // view last.
        assertEquals(List.of(now, near, far, slow, none), l);
        assertEquals(-1, new KindComparator(1).compare(slow, none));
        // The result -2 matches slow's velocity 3 minus far's 5, so the raw difference comes back,
        // not just its sign.
        assertEquals(-2, new KindComparator(1).compare(far, slow));
    }

    @Test
    public void rankedAndSolverEntries() {
        assertTrue(new KindComparator(2).compare(new Ranked(1), new Ranked(4)) < 0);
        assertEquals(0, new KindComparator(2).compare(new Ranked(4), new Ranked(4)));
        // The result -3 again matches the plain difference, 2 minus 5.
        assertEquals(-3, new KindComparator(3).compare(new SolverEntry(2), new SolverEntry(5)));
    }

    @Test
    public void viewsByZThenByTop() {
        View low = view(1, 30), high = view(5, 10), high2 = view(5, 20);
        List<View> l = new ArrayList<>(List.of(high, low, high2));
        l.sort(new KindComparator(4));
        assertEquals(List.of(high, high2, low), l);
        assertEquals(1, new KindComparator(4).compare(low, high));
        // Kind 4 returns 0 for equal z whatever the tops; the sort above kept high first only
        // because List.sort is stable and high led the input.
        assertEquals(0, new KindComparator(4).compare(high, high2));
        l = new ArrayList<>(List.of(high2, low, high));
        l.sort(new KindComparator(5));
        // Here high2 leads the input, so kind 5 placing high first shows it breaks the z tie by
        // the smaller top, 10 before 20.
        assertEquals(List.of(high, high2, low), l);
    }
}
