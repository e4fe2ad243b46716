// Stand-in for com.personal.adsdk's custom app-open screen. The caller sets the statics before starting it; it shows
// nothing of its own: it counts the shown ad, closes and hands back to the callback.
package com.personal.adsdk;

import android.app.Activity;
import android.os.Bundle;

import app.ads.ActionCallback;
import app.ads.AdItem;
import app.ads.AdManager;

public class CustomAppOpenAds_Activity extends Activity {
    public static Activity activity;
    public static AdItem adItem;
    public static ActionCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.appOpenShownCount++;
        finish();
        ActionCallback closed = callback;
        callback = null;
        if (closed != null) {
            closed.onAction();
        }
    }
}
