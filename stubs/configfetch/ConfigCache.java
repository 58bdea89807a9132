package configfetch;

import taskcalls.TaskCalls;
import tasks.PendingTask;

/** Stand-in for Remote Config's ConfigCacheClient: one container kept in memory. */
public final class ConfigCache {
    private ConfigContainer container;

    public synchronized PendingTask put(ConfigContainer container) {
        this.container = container;
        return TaskCalls.forResult(container);
    }

    /** A finished task whose result is the container, or null when none was put. */
    public synchronized PendingTask get() {
        return TaskCalls.forResult(container);
    }
}
