package review;

/** Stand-in for Play Core's ReviewInfo. */
public interface ReviewData {
}
