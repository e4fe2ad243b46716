// Stand-in for Google Mobile Ads' InterstitialAd: load, set the full screen callback, show.
// A non-empty unit id other than "na" loads; showing reports shown, then dismissed; all posted on the main looper. No network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;


import ad.loading.MainThread;

public class InterstitialAd {
    public final String unitId;
    private FullScreenContentCallback callback;

    InterstitialAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, final String unitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        MainThread.handler.post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.isEmpty() || unitId.equalsIgnoreCase("na")) {
                    loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                } else {
                    loadCallback.onAdLoaded(new InterstitialAd(unitId));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MainThread.handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    // Dismissal is reported straight after the show, in the same task, while the
                    // Google Mobile Ads InterstitialAd reports it only when the user closes the
                    // ad.
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
