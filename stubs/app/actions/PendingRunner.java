package app.actions;

/** Stand-in for a library's runnable that executes pending transactions. */
public interface PendingRunner {
    void runPendingTransactions();
}
