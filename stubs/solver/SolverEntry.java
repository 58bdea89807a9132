package solver;

/** Stand-in for a constraint solver's entry with its order. */
public final class SolverEntry {
    public final int order;

    public SolverEntry(int order) {
        this.order = order;
    }
}
