package app.snapshot;

/** Stand-in for the Realtime Database's IndexedNode: a node ordered by key. */
public final class IndexedNode {
    public final Node node;

    private IndexedNode(Node node) {
        this.node = node;
    }

    public static IndexedNode of(Node node) {
        return new IndexedNode(node);
    }
}
