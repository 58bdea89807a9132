package app.core;

import android.widget.EditText;

import app.database.ChildrenIterable;
import app.database.DbReference;
import app.path.ChildKey;
import app.snapshot.IndexedNode;

/** Stand-in for the Realtime Database's DataSnapshot (the EditText constructor only keeps the view). */
public final class DataHandle {
    public final DbReference reference;
    private final IndexedNode node;
    private final EditText view;

    /** The int and boolean are ignored. */
    public DataHandle(int flags, DbReference reference, IndexedNode node, boolean unused) {
        this.reference = reference;
        this.node = node;
        this.view = null;
    }

    public DataHandle(EditText view) {
        this.reference = null;
        this.node = null;
        this.view = view;
    }

    public ChildrenIterable children() {
        return new ChildrenIterable(this, node.node.iterator());
    }

    public boolean exists() {
        return node.node.value != null;
    }

    public DataHandle child(String name) {
        return new DataHandle(0, reference.child(name), IndexedNode.of(node.node.getChild(new ChildKey(name))), false);
    }

    /** The leaf value (text, number or boolean), the JSONObject of a node with children, or null. */
    public Object getValue() {
        return node.node.value;
    }
}
