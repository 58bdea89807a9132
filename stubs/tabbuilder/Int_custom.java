package tabbuilder;

import android.content.Intent;
import android.os.Bundle;

import tabs.CustomTabs;

/** Stand-in for AndroidX browser's CustomTabsIntent.Builder. */
public final class Int_custom {
    public Bundle defaultColorParams;

    public CustomTabs build() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle session = new Bundle();
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(session);
        // AndroidX's build also sets the instant-apps extra, which this stub leaves out.
        if (defaultColorParams != null) intent.putExtras(defaultColorParams);
        return new CustomTabs(intent, null);
    }
}
