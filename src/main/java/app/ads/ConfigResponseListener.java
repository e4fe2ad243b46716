/*
 * Volley success callback for the splash's config request. Every collaborator is fixed at
 * construction, so onResponse needs nothing but the body. The parsed fields go to the given editor
 * and the raw body goes to a second prefs file, and both writes happen only when parsing succeeds.
 * versionCode is passed to AdManager unchanged.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.volley.Response;
import com.personal.adsdk.ADS_SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the config server's answer: stops the connection polling, stores the more-apps and custom ad
 * lists and need_internet in "ad_pref" (through editor) and the whole body as "response" in the
 * package-named prefs, then applies it through AdManager.loadSettingsAndInit. A body that is not JSON
 * changes nothing stored, and the splash goes on at once.
 */
public class ConfigResponseListener implements Response.Listener<String> {

    public final ADS_SplashActivity splashActivity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;
    public final TextView retryButton;
    public final Activity activity;
    public final AdCallbacks callbacks;
    public final int versionCode;

    public ConfigResponseListener(ADS_SplashActivity splashActivity, SharedPreferences.Editor editor, Dialog dialog, TextView retryButton, Activity activity, AdCallbacks callbacks, int versionCode) {
        this.splashActivity = splashActivity;
        this.editor = editor;
        this.dialog = dialog;
        this.retryButton = retryButton;
        this.activity = activity;
        this.callbacks = callbacks;
        this.versionCode = versionCode;
    }

    @Override
    public void onResponse(String response) {
        // The one-second polling loop of RetryRunnable is stopped first, so the connection dialog
        // cannot pop up again after a reply. The dialog is then dismissed whatever the body holds.
        splashActivity.retryHandler.removeCallbacks(splashActivity.retryRunnable);
        dialog.dismiss();
        try {
            // A body that is not a JSON object throws here before any put, so this call leaves no
            // pending changes in the editor.
            JSONObject json = new JSONObject(response);
            // optString never throws. A missing key is still written and overwrites the stored
            // value instead of keeping the old one.
            editor.putString("MORE_APP_SPLASH", json.optString("MORE_APP_SPLASH"));
            editor.putString("MORE_APP_EXIT", json.optString("MORE_APP_EXIT"));
            editor.putString("Advertise_List", json.optString("Advertise_List"));
            // When need_internet is missing, the splash's static needInternet value is stored
            // instead.
            editor.putBoolean("need_internet", json.optBoolean("need_internet", ADS_SplashActivity.needInternet));
            // commit writes synchronously and returns only after the write, unlike apply, so the
            // values are on disk before the launch step below runs.
            editor.commit();
        } catch (JSONException e) {
            // On a parse failure nothing is stored, not even the raw body, and the splash moves on
            // at once.
            callbacks.onFinished();
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE. The raw body is written only after the parsed fields
        // were committed.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putString("response", response).commit();
        // The splash's callbacks are wrapped in LaunchCallbacks so that each launch outcome
        // reaches the matching splash callback.
        AdManager.getInstance(activity).loadSettingsAndInit(new LaunchCallbacks(callbacks), versionCode);
    }
}
