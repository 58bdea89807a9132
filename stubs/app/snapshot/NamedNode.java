package app.snapshot;

import app.path.ChildKey;

/** Stand-in for the Realtime Database's NamedNode: a child's key and its node. */
public final class NamedNode {
    public final ChildKey key;
    public final Node node;

    public NamedNode(ChildKey key, Node node) {
        this.key = key;
        this.node = node;
    }
}
