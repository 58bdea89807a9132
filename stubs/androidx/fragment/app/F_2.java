package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.HashMap;

/** Stand-in for FragmentManager's queue of pending permission requests (C) and its fragment store (c). */
public final class F_2 {
    public final ArrayDeque<C_2> C = new ArrayDeque<>();
    public final Store c = new Store();

    /** Stand-in for FragmentStore: the active fragments by who. */
    public static final class Store extends HashMap<String, Fragment> {
        public Fragment findByWho(String who) {
            return get(who);
        }
    }
}
