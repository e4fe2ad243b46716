// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: failed, or loaded with the ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;


public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
