package configfetch;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import executors.SameThreadExecutor;

/** Stand-in for Remote Config's ConfigFetchHandler: what a fetch needs. */
public final class FetchHandler {
    /** Minutes of back-off after failed fetches (read, not used, by the caller). */
    public static final int[] BACKOFF_STEPS = {2, 4, 8, 16, 32, 64, 128, 256};
    public static final long DEFAULT_MIN_FETCH_INTERVAL = 43200L;
    public final FetchMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final Executor executor = SameThreadExecutor.INSTANCE;

    public FetchHandler(Context context) {
        metadata = new FetchMetadata(context);
    }
}
