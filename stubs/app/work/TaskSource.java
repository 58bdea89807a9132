package app.work;

/** Stand-in for the library source that a SourceAdapter adapts; it carries nothing of its own here. */
public class TaskSource {
}
