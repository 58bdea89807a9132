package lifecycle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import tasks.StopCallback;

/** Stand-in for Play services' headless lifecycle fragment: tells its callbacks when the activity stops. */
public class SupportLifecycleFragment extends Fragment {
    public static final WeakHashMap fragmentsByActivity = new WeakHashMap();
    public final Map<String, StopCallback> callbacks = new HashMap<>();

    @Override
    public void onStop() {
        super.onStop();
        for (StopCallback callback : callbacks.values()) callback.onStop();
    }
}
