/*
 * Routes a finished task by kind. For 9 and the default case, the task's documents become Items
 * appended to MainActivity's or Pests' list, and the matching adapter is refreshed only when the
 * read succeeded. For 8, remote config values are copied into BookDownloads' flags and button
 * labels.
 */
package loaders;

import android.util.Log;

import com.mimetia.agristudybooks.BookDownloads;
import com.mimetia.agristudybooks.MainActivity;
import com.mimetia.agristudybooks.Pests;

import firestore.Document;

import java.util.ArrayList;
import java.util.List;

import listing.Item;

import remoteconfig.RemoteConfig;

import tasks.CompleteListener;
import tasks.TaskResult;

/**
 * Task listener chosen by kind: 9 fills MainActivity's grid from "First Page", 10 fills Pests'
 * grid, 8 applies BookDownloads' activated remote config.
 */
public final class ResultListener implements CompleteListener {
    public final Object owner;
    public final int kind;

    public ResultListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(TaskResult task) {
        switch (this.kind) {
            case 8:
                // Each case casts owner to its screen type, so an owner that does not match its
                // kind throws ClassCastException.
                applyConfig((BookDownloads) owner, task);
                return;
            case 9:
                MainActivity main = (MainActivity) owner;
                if (addItems(task, main.gridItems)) main.gridAdapter.notifyDataSetChanged();
                return;
            // Any kind other than 8 and 9 lands here, not only 10.
            default:
                Pests pests = (Pests) owner;
                if (addItems(task, pests.items)) pests.adapter.notifyDataSetChanged();
                return;
        }
    }

    /** Adds the collection's documents as items; false when the read failed. */
    private static boolean addItems(TaskResult task, ArrayList<Item> items) {
        if (!task.isSuccessful()) {
            Log.w("Firestore", "Collection read failed", task.getException());
            // A failed read adds nothing and leaves the items already in the list.
            return false;
        }
        for (Document doc : (List<Document>) task.getResult()) {
            // Adds one Item per document, in result order, from its "title" and "link" fields.
            items.add(new Item(doc.getString("title"), doc.getString("link")));
        }
        return true;
    }

    /** Values not activated fall back to the in-app defaults. */
    private static void applyConfig(BookDownloads downloads, TaskResult task) {
        if (!task.isSuccessful()) Log.w("FirebaseRemoteConfig", "Fetch failed", task.getException());
        RemoteConfig config = downloads.mFirebaseRemoteConfig;
        downloads.preViewBookView = config.getBoolean("getDownload_Data");
        downloads.DialogFirsTime = config.getBoolean("InterReplaceRewards");
        downloads.binding.viewButton.setText(config.getString("PDFviewName"));
        // The label key depends on whether the book file is already on the device: "OfflineView"
        // if it is, else "OnlineDown".
        downloads.binding.downloadButton.setText(config.getString(
                BookDownloads.isFileDownloaded(downloads.bookFile) ? "OfflineView" : "OnlineDown"));
    }
}
