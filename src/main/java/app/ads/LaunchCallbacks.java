package app.ads;

import org.json.JSONObject;

/**
 * The launch outcomes of AdManager.loadSettingsAndInit, handed on to the splash's callbacks: extra data to
 * onJsonResult, a moved app to onMessage (install prompt), an update to onFailed (update prompt), and
 * continuing to onFinished.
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
        callbacks.onMessage(newPackageName);
    }

    public void onUpdateApp(String storeUrl) {
        callbacks.onFailed(storeUrl);
    }

    public void onContinue() {
        callbacks.onFinished();
    }

    @Override
    public void onLoaded() {
        callbacks.onLoaded();
    }

    @Override
    public void onFailed(String error) {
        callbacks.onFailed(error);
    }

    @Override
    public void onFinished() {
        callbacks.onFinished();
    }

    @Override
    public void onMessage(String message) {
        callbacks.onMessage(message);
    }

    @Override
    public void onJsonResult(JSONObject json) {
        callbacks.onJsonResult(json);
    }
}
