package androidx.fragment.app;

/** Stand-in for FragmentManager's LaunchedFragmentInfo: who asked for the pending result, and its request code. */
public final class C_2 {
    public final String o;
    public final int requestCode;

    public C_2(String who, int requestCode) {
        o = who;
        this.requestCode = requestCode;
    }
}
