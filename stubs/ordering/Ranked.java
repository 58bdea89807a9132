package ordering;

/** Stand-in for a library value ordered by its rank, lower first. */
public final class Ranked {
    public final int rank;

    public Ranked(int rank) {
        this.rank = rank;
    }

    public int compareWith(Ranked other) {
        return Integer.compare(rank, other.rank);
    }
}
