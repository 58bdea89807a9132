package app.path;

/** Stand-in for the Realtime Database's ChildKey: the name of one child. */
public final class ChildKey {
    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }
}
