// Stand-in for the VPN SDK (stubs/): default cache settings.
package app.sdk.connection;

import java.util.concurrent.TimeUnit;

public class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    /** How long a cached value stays fresh. */
    public final long ttlMs = TimeUnit.HOURS.toMillis(1);
}
