/*
 * Click handler that opens an AdItem's link. A value containing "http" goes to a custom tab;
 * anything else is treated as a package id and opened as a Play Store details page.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.promo.NavigationUtils;

public class OpenAppClickListener implements View.OnClickListener {

    public final AdItem appInfo;

    public OpenAppClickListener(AdManager adManager, AdItem appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View view) {
        final String link = appInfo.packageName;

        // This is a substring check, so "http" anywhere in the value counts. For example,
        // "com.example.app" becomes the store details URL ending in id=com.example.app.
        if (link.contains("http")) {
            NavigationUtils.openInCustomTab(AdManager.activity, link);
        } else {
            AdManager.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
        }
    }
}
