package app.prefs;

/** Stand-in for WorkManager's Preference entity: a key and its long value. */
public final class PreferenceEntry {
    public final long value;
    public final String key;

    public PreferenceEntry(long value, String key) {
        this.value = value;
        this.key = key;
    }
}
