/*
 * Volley string request that sends the app's package name, client info, launch type and app id as
 * form parameters. It reads them from the splash activity and the context at the moment Volley
 * asks for the body.
 */
package app.ads;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.personal.adsdk.ADS_SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class AdConfigRequest extends StringRequest {

    public final ADS_SplashActivity splashActivity;
    public final Activity context;

    public AdConfigRequest(ADS_SplashActivity splashActivity, final int method, final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener, final Activity context) {
        super(method, url, listener, errorListener);
        this.splashActivity = splashActivity;
        this.context = context;
    }

    @Override
    public Map<String, String> getParams() {
        // The map is built fresh on every call, so a change to launchType or appId made after
        // construction is still sent. The keys are used exactly as written.
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("PHSUGSG6783019KG", this.context.getPackageName());
        params.put("AFHJNTGDGD563200K", ADS_SplashActivity.getClientInfo(this.splashActivity, this.context));
        // launchType is sent in its decimal string form through String.valueOf.
        params.put("DTNHGNH7843DFGHBSA", String.valueOf(this.splashActivity.launchType));
        params.put("DBMNBXRY4500991G", this.splashActivity.appId);
        return params;
    }
}
