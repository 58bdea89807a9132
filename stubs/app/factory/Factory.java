package app.factory;

/** Stand-in for a library's object factory: builds a new object on each call. */
public interface Factory {
    Object createLoader();
}
