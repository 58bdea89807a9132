package review;

/** Stand-in for Play Core's review manager factory: the process-wide component. */
public final class ReviewFactory {
    public static ReviewComponent instance;
}
