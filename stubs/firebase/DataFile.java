package firebase;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Firebase servers: the JSON file named by the system property firebase.data. */
public final class DataFile {
    /** Reads the file afresh and gives one section of it; an absent section is empty. */
    public static JSONObject section(String name) throws IOException, JSONException {
        String path = System.getProperty("firebase.data");
        if (path == null) throw new IOException("System property firebase.data is not set");
        JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        JSONObject section = root.optJSONObject(name);
        return section == null ? new JSONObject() : section;
    }
}
