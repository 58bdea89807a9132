package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for AndroidX core's ContextCompat.getColor (obfuscated copy); hands on to the real one. */
public final class ColorResolver {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
