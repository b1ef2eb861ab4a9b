// Stand-in for the ads library's interstitial ad (stubs/): no network; a load finishes on the
// main looper's next turn, a shown ad closes on the turn after it was shown. It works whether or
// not b.n.a_2.C was called first.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.g.b.b.f.a.sm2;
import c.g.b.b.f.a.uk2;

public class InterstitialAd {
    /** Its {@code e} tells whether a load is running. */
    public final sm2 a = new sm2();
    /** How many times an ad was shown. */
    public int shown;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String unitId;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
        a.e = new uk2();
    }

    /** Sets the ad unit id; it must be set before {@link #loadAd}. */
    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    /** Starts a load: loading now, loaded on the main looper's next turn. */
    public void loadAd(AdRequest request) {
        if (unitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loading an ad.");
        }
        loaded = false;
        a.e.loading = true;
        main.post(() -> {
            a.e.loading = false;
            loaded = true;
        });
    }

    /** True when an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Shows the loaded ad (no-op when none is loaded); it closes on the next looper turn. */
    public void show() {
        if (!loaded) {
            Log.w("Ads", "The interstitial has not loaded.");
            return;
        }
        loaded = false;
        shown++;
        main.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
