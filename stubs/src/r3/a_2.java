// Stand-in for Google Mobile Ads' InterstitialAd (short name r3.a_2): load (a), set the full screen callback (b), show (d).
// A non-empty unit id other than "na" loads; showing reports shown, then dismissed; all posted on the main looper. No network.
package r3;

import android.app.Activity;
import android.content.Context;

import ad.loading.hf0;

public class a_2 {
    public final String unitId;
    private i3.l_2 callback;

    a_2(String unitId) {
        this.unitId = unitId;
    }

    public static void a(Context context, final String unitId, i3.f_2 request, final b_2 loadCallback) {
        hf0.a.post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.isEmpty() || unitId.equalsIgnoreCase("na")) {
                    loadCallback.a(new i3.m_2(3, "No fill."));
                } else {
                    loadCallback.b(new a_2(unitId));
                }
            }
        });
    }

    public void b(i3.l_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        hf0.a.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.c();
                    callback.a();
                }
            }
        });
    }
}
