package configfetch;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for ConfigContainer.Builder. */
public final class ConfigContainerBuilder {
    public JSONObject configs = new JSONObject();

    /** Keeps a copy of the configs, so later changes to them don't reach the container. */
    public ConfigContainer build() throws JSONException {
        return new ConfigContainer(new JSONObject(configs.toString()));
    }
}
