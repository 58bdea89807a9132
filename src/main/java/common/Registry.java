package common;

import android.util.Log;
import android.view.View;

import app.ads.AdCallback;

import com.mimetia.agristudybooks.BookDownloads;
import com.mimetia.agristudybooks.MainActivity;

import firestore.Document;

import java.util.List;

import listing.Item;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.CompleteListener;
import tasks.TaskResult;

/**
 * One type for several small jobs, chosen by kind: 9 fills MainActivity's updates list, 10 (with
 * the boolean) is the process-wide holder of the rewarded ad, 15 builds the player vars, and 8 is
 * the reward of BookDownloads' download path.
 */
public final class Registry implements CompleteListener, AdCallback {
    public static Registry instance;
    public final int kind;
    public final Object owner;
    public Object value;

    public Registry(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public Registry(int kind, boolean unused) {
        this(null, kind);
    }

    public Registry(int kind) {
        this(null, kind);
        value = new JSONObject();
    }

    public void put(String name, int number) {
        try {
            ((JSONObject) value).put(name, number);
        } catch (JSONException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    /** "New Updates" arrived: list them and hide the progress bar. */
    @Override
    public void onComplete(TaskResult task) {
        MainActivity activity = (MainActivity) owner;
        if (!task.isSuccessful()) {
            Log.w("Firestore", "New Updates failed", task.getException());
            return;
        }
        for (Document doc : (List<Document>) task.getResult()) {
            activity.listItems.add(new Item(doc.getString("title"), doc.getString("link")));
        }
        activity.listAdapter.notifyDataSetChanged();
        activity.binding.progressBar.setVisibility(View.GONE);
    }

    /** The reward of the download path: open the book when it is already downloaded, else download it. */
    @Override
    public void startDownload() {
        BookDownloads downloads = (BookDownloads) owner;
        if (BookDownloads.isFileDownloaded(downloads.bookFile)) downloads.openPdf();
        else downloads.startDownload(downloads.bookUrl, downloads.bookFile);
    }
}
