// Stand-in for OneSignal's subscription state: it holds what it is given and prints it as JSON.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OSSubscriptionState {
    public String userId;
    public boolean subscribed;

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("userId", userId);
        json.put("subscribed", subscribed);
        return json;
    }
}
