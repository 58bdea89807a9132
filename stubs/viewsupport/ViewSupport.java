package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

/** Stand-in for AndroidX's ViewCompat: callers read its view map only to load the class. */
public final class ViewSupport {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
