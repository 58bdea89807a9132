package remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONObject;

import configfetch.ConfigCache;
import configfetch.ConfigContainer;
import configfetch.FetchHandler;
import executors.SameThreadExecutor;

/** Stand-in for FirebaseRemoteConfig: the defaults, fetched and activated values and their getters. */
public final class RemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public final Executor executor = SameThreadExecutor.INSTANCE;
    public final ConfigCache defaultsCache = new ConfigCache();
    final ConfigCache activatedCache = new ConfigCache();
    public final FetchHandler fetchHandler;

    RemoteConfig(Context context) {
        fetchHandler = new FetchHandler(context);
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        // An activated value that is neither a true nor a false word gives false here; Firebase
        // instead goes on to the default value.
        return value != null && TRUE.matcher(value).matches();
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    /** The activated value, else the default, else null. */
    private String value(String key) {
        for (ConfigCache cache : new ConfigCache[] {activatedCache, defaultsCache}) {
            ConfigContainer container = (ConfigContainer) cache.get().getResult();
            JSONObject configs = container == null ? null : container.configs;
            if (configs != null && configs.has(key)) return configs.optString(key);
        }
        return null;
    }
}
