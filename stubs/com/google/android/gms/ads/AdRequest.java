// Stand-in for the ads library's ad request (stubs/): carries nothing, there is no ad network.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest(Builder builder) {
    }

    /** Request builder (no options are used by this app). */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
