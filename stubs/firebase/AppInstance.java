package firebase;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.RemoteConfigComponent;

/** Stand-in for FirebaseApp: the default app of the running Application, with its components. */
public final class AppInstance {
    private static AppInstance instance;
    private final Context context;
    public final Map<Class<?>, Object> components = new HashMap<>();

    private AppInstance(Context context) {
        this.context = context;
        components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context));
    }

    /** One per Application, so one per process on a device (a test's new Application gets a new one). */
    public static synchronized AppInstance getDefault() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) instance = new AppInstance(application);
        return instance;
    }

    /** Nothing deletes an instance here, so there is nothing to refuse. */
    public void checkNotDeleted() {
    }
}
