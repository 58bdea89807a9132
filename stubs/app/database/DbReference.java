package app.database;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.DataHandle;
import app.snapshot.IndexedNode;
import app.snapshot.Node;
import firebase.DataFile;

/** Stand-in for the Realtime Database's DatabaseReference: a '/'-separated path in the tree. */
public final class DbReference {
    private final String path;

    public DbReference(String path) {
        this.path = path;
    }

    public DbReference child(String name) {
        return new DbReference(path + "/" + name);
    }

    /** Reads the value at the path once and answers on the main looper. */
    public void addListener(ValueListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Object value = DataFile.section("database");
            for (String key : path.split("/")) {
                if (!key.isEmpty()) value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
            }
            DataHandle snapshot = new DataHandle(0, this, IndexedNode.of(new Node(value)), false);
            main.post(() -> listener.loadBooksFromSnapshot(snapshot));
        } catch (IOException | JSONException e) {
            main.post(listener::showFailure);
        }
    }
}
