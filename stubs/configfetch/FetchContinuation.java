package configfetch;

import android.content.SharedPreferences;

import java.util.Map;

import firebase.DataFile;
import tasks.Continuation;
import tasks.PendingTask;

/** Stand-in for the fetch step of ConfigFetchHandler: the data file's "remoteconfig" section is the server. */
public final class FetchContinuation implements Continuation {
    private static final String LAST_FETCH = "last_fetch_time_in_millis";
    private final FetchHandler handler;
    private final long minimumFetchInterval;

    /** The headers are ignored: there is no server to send them to. */
    public FetchContinuation(FetchHandler handler, long minimumFetchInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    /** Reuses the cached fetch while it is younger than the interval, else fetches and caches. */
    @Override
    public PendingTask then(PendingTask cached) throws Exception {
        SharedPreferences prefs = handler.metadata.prefs;
        long now = System.currentTimeMillis();
        if (cached.getResult() != null && now < prefs.getLong(LAST_FETCH, 0L) + minimumFetchInterval * 1000L) {
            return cached;
        }
        ConfigContainerBuilder builder = ConfigContainer.newBuilder();
        builder.configs = DataFile.section("remoteconfig");
        PendingTask stored = handler.fetchedCache.put(builder.build());
        prefs.edit().putLong(LAST_FETCH, now).commit();
        return stored;
    }
}
