package tabs;

import android.content.Intent;
import android.os.Bundle;

/** Stand-in for AndroidX browser's CustomTabsIntent: the view intent and its start options. */
public final class CustomTabs {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabs(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }
}
