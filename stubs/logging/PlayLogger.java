package logging;

import android.util.Log;

import java.util.Locale;

/** Stand-in for Play Core's logger: "PlayCore" log lines with a prefix. */
public final class PlayLogger {
    public final String prefix;

    public PlayLogger(String prefix) {
        this.prefix = prefix;
    }

    public void info(String fmt, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(prefix, fmt, args));
    }

    public static String format(String prefix, String fmt, Object... args) {
        return prefix + " : " + String.format(Locale.US, fmt, args);
    }
}
