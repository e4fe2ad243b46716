// Stand-in for Facebook Audience Network's InterstitialAd. A placement id other than "" or "na" loads, else the
// listener gets "No Fill"; show reports displayed, then dismissed. All posted on the main looper. No network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private AbstractAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        loaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty() || placementId.equalsIgnoreCase("na")) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                } else {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
                // Dismissal follows the display at once, in the same posted task, while the
                // Audience Network InterstitialAd reports dismissal only when the user closes the
                // ad.
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static final class InterstitialLoadAdConfig {
        final AbstractAdListener listener;

        InterstitialLoadAdConfig(AbstractAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private AbstractAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(AbstractAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
