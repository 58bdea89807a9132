package remoteconfig;

import java.util.concurrent.Callable;

/** Stand-in for setConfigSettingsAsync's call: stores the interval in the fetch metadata. */
public final class ApplySettingsCall implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final ConfigSettings settings;

    /** The int is ignored. */
    public ApplySettingsCall(RemoteConfig remoteConfig, int unused, ConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.metadata.prefs.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.fetchInterval).commit();
        return null;
    }
}
