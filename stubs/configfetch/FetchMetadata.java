package configfetch;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for ConfigMetadataClient: the fetch settings and times kept in the app's preferences. */
public final class FetchMetadata {
    public final SharedPreferences prefs;

    FetchMetadata(Context context) {
        prefs = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
    }
}
