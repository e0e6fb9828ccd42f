// Stand-in for Google Mobile Ads' AdListener (no ads SDK in any registry): callbacks with empty defaults.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
