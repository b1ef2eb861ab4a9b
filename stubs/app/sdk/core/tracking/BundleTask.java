// Stand-in for the VPN SDK (stubs/): a tracking event that builds its parameters when tracked.
package app.sdk.core.tracking;

import android.os.Bundle;

public abstract class BundleTask {
    public final String eventName;

    public BundleTask(String eventName) {
        this.eventName = eventName;
    }

    public abstract Bundle buildBundle();
}
