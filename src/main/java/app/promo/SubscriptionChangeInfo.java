/*
 * Renders a subscription state change as JSON with "from" and "to" keys.
 */
package app.promo;

import com.onesignal.OSSubscriptionState;

import org.json.JSONObject;

public class SubscriptionChangeInfo {
    public OSSubscriptionState from;
    public OSSubscriptionState to;

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        // Any failure, including a null state, is printed, and the partly filled JSON is still
        // returned.
        try {
            json.put("from", from.toJSONObject());
            json.put("to", to.toJSONObject());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return json.toString();
    }
}
