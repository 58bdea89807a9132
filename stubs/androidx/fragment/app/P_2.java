package androidx.fragment.app;

/** Stand-in for the FragmentManager's runnable that executes its pending transactions. */
public final class P_2 {
    private final FragmentManager manager;

    public P_2(FragmentManager manager) {
        this.manager = manager;
    }

    public void a() {
        manager.executePendingTransactions();
    }
}
