/*
 * Outcome callbacks for the ad and splash flow; ConnectionRetryCallback and SplashAdCallback both
 * end the flow through onFinished.
 */
package app.ads;

import org.json.JSONObject;

public interface AdCallbacks {
    void onLoaded();

    void onUpdateAvailable(String storeUrl);

    void onFinished();

    void onAppMoved(String newPackageName);

    void onJsonResult(JSONObject json);
}
