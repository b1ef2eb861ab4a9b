// Stand-in for the ads library's ad listener (stubs/): only the closed callback this app uses.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }
}
