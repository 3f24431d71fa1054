// Stand-in for the ad library's AdListener (the library is not served here): only the callbacks
// MainActivity overrides. See README.md.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
