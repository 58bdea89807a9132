package app.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.path.ChildKey;

/** Stand-in for the Realtime Database's Node: one JSON value of the tree, null when empty. */
public final class Node {
    /** A JSONObject with children, a leaf value, or null. */
    public final Object value;

    public Node(Object value) {
        boolean empty = value == JSONObject.NULL || value instanceof JSONObject && ((JSONObject) value).length() == 0;
        this.value = empty ? null : value;
    }

    public Node getChild(ChildKey key) {
        return new Node(value instanceof JSONObject ? ((JSONObject) value).opt(key.name) : null);
    }

    /** The children ordered like Firebase: integer keys numerically first, then the rest as text. */
    public Iterator<NamedNode> iterator() {
        List<NamedNode> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                ChildKey key = new ChildKey(keys.next());
                children.add(new NamedNode(key, getChild(key)));
            }
        }
        children.sort((a, b) -> {
            boolean ia = a.key.name.matches("-?(0|[1-9]\\d{0,8})"), ib = b.key.name.matches("-?(0|[1-9]\\d{0,8})");
            if (ia && ib) return Integer.compare(Integer.parseInt(a.key.name), Integer.parseInt(b.key.name));
            return ia != ib ? (ia ? -1 : 1) : a.key.name.compareTo(b.key.name);
        });
        return children.iterator();
    }
}
