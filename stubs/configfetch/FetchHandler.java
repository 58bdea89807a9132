package configfetch;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import executors.SameThreadExecutor;

/** Stand-in for Remote Config's ConfigFetchHandler: what a fetch needs. */
public final class FetchHandler {
    public static final long DEFAULT_MIN_FETCH_INTERVAL = 43200L;
    public final FetchMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedCache = new ConfigCache();
    /**
     * Fetch steps given this executor run at once on the caller's thread, whereas Remote Config's
     * ConfigFetchHandler runs them on a background executor.
     */
    public final Executor executor = SameThreadExecutor.INSTANCE;

    public FetchHandler(Context context) {
        metadata = new FetchMetadata(context);
    }
}
