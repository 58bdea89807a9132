package configfetch;

import org.json.JSONObject;

/** Stand-in for Remote Config's ConfigContainer: one set of key/value configs. */
public final class ConfigContainer {
    public final JSONObject configs;

    ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigContainerBuilder newBuilder() {
        return new ConfigContainerBuilder();
    }
}
