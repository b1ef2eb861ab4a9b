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

    public SessionConfig(Builder builder) {
        this.reason = builder.reason;
        this.country = builder.country == null ? "" : builder.country;
        this.transport = builder.transport;
        this.fallbacks = new ArrayList<>(builder.fallbacks);
        this.flag = builder.l;
        this.excludedApps = new ArrayList<>(builder.policy);
    }

    public static class Builder {
        public String reason = "";
        public String country = "";
        public String transport = "";
        public final List<String> fallbacks = new ArrayList<>();
        public boolean l;
        public List<String> policy = new ArrayList<>();

        /** The app policy: the packages to exclude. */
        public Builder withPolicy(List<String> excludedApps) {
            this.policy = excludedApps;
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
