package androidx.fragment.app;

/** Stand-in for FragmentManager's LaunchedFragmentInfo: who asked for the pending result. */
public final class C_2 {
    public final String o;

    public C_2(String who) {
        o = who;
    }
}
