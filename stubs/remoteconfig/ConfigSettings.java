package remoteconfig;

/** Stand-in for FirebaseRemoteConfigSettings: the minimum fetch interval in seconds. */
public final class ConfigSettings {
    public long fetchInterval;
}
