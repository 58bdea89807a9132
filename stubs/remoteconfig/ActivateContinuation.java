package remoteconfig;

import configfetch.ConfigContainer;
import taskcalls.TaskCalls;
import tasks.PendingTask;
import tasks.SuccessContinuation;

/** Stand-in for activate(): the fetched values become the activated ones; true when they changed. */
public final class ActivateContinuation implements SuccessContinuation {
    private final RemoteConfig remoteConfig;

    public ActivateContinuation(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public PendingTask then(Object ignored) {
        ConfigContainer fetched = (ConfigContainer) remoteConfig.fetchHandler.fetchedCache.get().getResult();
        // Firebase compares fetch times, not identity, and clears the fetched cache afterwards.
        if (fetched == null || fetched == remoteConfig.activatedCache.get().getResult()) {
            return TaskCalls.forResult(Boolean.FALSE);
        }
        remoteConfig.activatedCache.put(fetched);
        return TaskCalls.forResult(Boolean.TRUE);
    }
}
