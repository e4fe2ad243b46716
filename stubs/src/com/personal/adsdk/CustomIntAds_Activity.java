// Stand-in for com.personal.adsdk's custom interstitial screen. It shows nothing of its own: it counts the shown ad,
// closes and hands back to the caller's callback.
package com.personal.adsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ads.ActionCallback;
import app.ads.AdItem;
import app.ads.AdManager;

public class CustomIntAds_Activity extends Activity {
    public static ActionCallback callback;

    public static void showAd(Activity activity, ActionCallback callback, AdItem adItem) {
        CustomIntAds_Activity.callback = callback;
        activity.startActivity(new Intent(activity, CustomIntAds_Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.interstitialShownCount++;
        finish();
        ActionCallback closed = callback;
        callback = null;
        if (closed != null) {
            closed.onAction();
        }
    }
}
