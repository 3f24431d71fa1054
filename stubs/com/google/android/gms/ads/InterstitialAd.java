// Stand-in for the ad library's InterstitialAd (the library is not served here, and there is no
// ad service): loadAd completes at once with an empty ad and tells the listener onAdLoaded; show()
// displays nothing and tells onAdClosed. See README.md.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // No ad service to ask for this unit.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        adListener.onAdLoaded();
    }

    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}
