// Stand-in for a Google Mobile Ads internal (short name au): the native ad loader. e0 loads on the main looper:
// a unit id other than "" or "na" delivers an r80 ad to the loaded listener, else the AdListener gets "no fill". No network.
package ad.loading;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public class au {
    public final bu target;

    public au(bu target) {
        this.target = target;
    }

    public void e0(ot request) throws RemoteException {
        hf0.a.post(new Runnable() {
            @Override
            public void run() {
                String id = target.unitId;
                if (id == null || id.isEmpty() || id.equalsIgnoreCase("na")) {
                    if (target.adListener != null) {
                        target.adListener.a.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                    }
                } else {
                    if (target.onLoaded != null) {
                        target.onLoaded.a.onNativeAdLoaded(new r80(id));
                    }
                    if (target.adListener != null) {
                        target.adListener.a.onAdLoaded();
                    }
                }
            }
        });
    }
}
