package firestore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import firebase.DataFile;
import tasks.CompleteListener;
import tasks.PendingTask;

/** Stand-in for Firestore's CollectionReference: get() and addOnCompleteListener in one call. */
public final class CollectionRef {
    private final String name;

    CollectionRef(String name) {
        this.name = name;
    }

    /** Reads the documents in file order; the listener gets the task on the main looper. */
    public void fetch(CompleteListener listener) {
        PendingTask task = new PendingTask();
        try {
            JSONArray entries = DataFile.section("firestore").optJSONArray(name);
            List<Document> documents = new ArrayList<>();
            for (int i = 0; entries != null && i < entries.length(); i++) {
                documents.add(new Document(entries.getJSONObject(i)));
            }
            task.setResult(documents);
        } catch (IOException | JSONException e) {
            task.setException(e);
        }
        task.addCompleteListener(listener);
    }
}
