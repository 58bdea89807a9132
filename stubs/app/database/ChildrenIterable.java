package app.database;

import java.util.Iterator;

import app.core.DataHandle;
import app.snapshot.NamedNode;

/** Stand-in for DataSnapshot.getChildren(): the snapshot's children in key order. */
public final class ChildrenIterable {
    public final DataHandle source;
    public final Iterator<NamedNode> iterator;

    public ChildrenIterable(DataHandle source, Iterator<NamedNode> iterator) {
        this.source = source;
        this.iterator = iterator;
    }
}
