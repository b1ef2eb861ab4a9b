// Stand-in for the VPN SDK (stubs/): the settings of one VPN session.
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    public final String reason;
    public final String country;
    public final String transport;
    public final List<String> fallbacks;
    public final boolean flag;
    /** Packages whose traffic stays outside the VPN. */
    public final List<String> excludedApps;

    public SessionConfig(b_2 builder) {
        this.reason = builder.d;
        this.country = builder.e == null ? "" : builder.e;
        this.transport = builder.h;
        this.fallbacks = new ArrayList<>(builder.n);
        this.flag = builder.l;
        this.excludedApps = new ArrayList<>(builder.policy);
    }

    public static class b_2 {
        public String d = "";
        public String e = "";
        public String h = "";
        public final List<String> n = new ArrayList<>();
        public boolean l;
        public List<String> policy = new ArrayList<>();

        /** The app policy: the packages to exclude. */
        public b_2 b(List<String> excludedApps) {
            this.policy = excludedApps;
            return this;
        }

        public SessionConfig a() {
            return new SessionConfig(this);
        }
    }
}
