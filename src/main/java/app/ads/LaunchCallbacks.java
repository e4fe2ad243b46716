/*
 * Pure delegate with no state or checks. Every method forwards to the wrapped callbacks, so a null
 * callbacks fails on the first call and not at construction.
 */
package app.ads;

import org.json.JSONObject;

/**
 * The launch outcomes of AdManager.loadSettingsAndInit, handed on to the splash's callbacks: extra data to
 * onJsonResult, a moved app to onAppMoved (install prompt), an update to onUpdateAvailable (update
 * prompt), and continuing to onFinished.
 */
public class LaunchCallbacks implements AdCallbacks {

    public final AdCallbacks callbacks;

    public LaunchCallbacks(AdCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onExtraData(JSONObject extraData) {
        callbacks.onJsonResult(extraData);
    }

    public void onRedirectApp(String newPackageName) {
        callbacks.onAppMoved(newPackageName);
    }

    public void onUpdateApp(String storeUrl) {
        callbacks.onUpdateAvailable(storeUrl);
    }

    /**
     * onContinue and onFinished both end in callbacks.onFinished, so either one moves the splash
     * on.
     */
    public void onContinue() {
        callbacks.onFinished();
    }

    @Override
    public void onLoaded() {
        callbacks.onLoaded();
    }

    @Override
    public void onUpdateAvailable(String storeUrl) {
        callbacks.onUpdateAvailable(storeUrl);
    }

    @Override
    public void onFinished() {
        callbacks.onFinished();
    }

    @Override
    public void onAppMoved(String newPackageName) {
        callbacks.onAppMoved(newPackageName);
    }

    @Override
    public void onJsonResult(JSONObject json) {
        callbacks.onJsonResult(json);
    }
}
