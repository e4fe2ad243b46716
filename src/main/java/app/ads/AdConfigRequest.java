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

    public AdConfigRequest(ADS_SplashActivity splashActivity, final int n, final String s, final Response.Listener<String> listener, final Response.ErrorListener errorListener, final Activity context) {
        super(n, s, listener, errorListener);
        this.splashActivity = splashActivity;
        this.context = context;
    }

    @Override
    public Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("PHSUGSG6783019KG", this.context.getPackageName());
        hashMap.put("AFHJNTGDGD563200K", ADS_SplashActivity.getClientInfo(this.splashActivity, this.context));
        hashMap.put("DTNHGNH7843DFGHBSA", String.valueOf(this.splashActivity.launchType));
        hashMap.put("DBMNBXRY4500991G", this.splashActivity.appId);
        return hashMap;
    }
}
