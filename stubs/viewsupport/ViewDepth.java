package viewsupport;

import android.view.View;

/** Stand-in for AndroidX's ViewCompat Z helper. */
public final class ViewDepth {
    public static float getZ(View view) {
        return view.getZ();
    }
}
