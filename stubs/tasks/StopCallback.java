package tasks;

import java.util.ArrayList;
import java.util.List;

import lifecycle.SupportLifecycleFragment;

/** Stand-in for the tasks' on-stop callback: drops its listener entries when the activity stops. */
public final class StopCallback {
    private final List<CompleteListenerEntry> entries = new ArrayList<>();

    public StopCallback(SupportLifecycleFragment fragment) {
        fragment.callbacks.put("TaskOnStopCallback", this);
    }

    public synchronized void add(CompleteListenerEntry entry) {
        entries.add(entry);
    }

    public synchronized void onStop() {
        for (CompleteListenerEntry entry : entries) entry.cancel();
        entries.clear();
    }
}
