package app.ads;

import org.json.JSONObject;

public interface AdCallbacks {
    void onLoaded();

    void onFailed(String error);

    void onFinished();

    void onMessage(String message);

    void onJsonResult(JSONObject json);
}
