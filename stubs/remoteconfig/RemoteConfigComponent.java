package remoteconfig;

import android.content.Context;

/** Stand-in for Remote Config's RemoteConfigComponent: holds the default RemoteConfig. */
public final class RemoteConfigComponent {
    private final RemoteConfig remoteConfig;

    public RemoteConfigComponent(Context context) {
        remoteConfig = new RemoteConfig(context);
    }

    public RemoteConfig getDefault() {
        return remoteConfig;
    }
}
