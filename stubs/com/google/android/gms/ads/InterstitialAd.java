// Stand-in for the Google Mobile Ads service, which no registry here serves: no ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** No ad is fetched, so the unit id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // The stub marks the ad loaded at once, while the real class loads asynchronously and can
        // fail.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows nothing; the ad is used up. */
    public void show() {
        loaded = false;
    }
}
