// Stand-in for a Google Mobile Ads internal: the native ad loader. loadAd loads on the main looper:
// a unit id other than "" or "na" delivers a LoadedNativeAd to the loaded listener, else the AdListener gets "no fill". No network.
package ad.loading;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public class NativeAdLoaderClient {
    public final NativeLoadTarget target;

    public NativeAdLoaderClient(NativeLoadTarget target) {
        this.target = target;
    }

    public void loadAd(RequestParcel request) throws RemoteException {
        MainThread.handler.post(new Runnable() {
            @Override
            public void run() {
                String id = target.unitId;
                if (id == null || id.isEmpty() || id.equalsIgnoreCase("na")) {
                    if (target.adListener != null) {
                        target.adListener.listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                    }
                } else {
                    if (target.onLoaded != null) {
                        target.onLoaded.listener.onNativeAdLoaded(new LoadedNativeAd(id));
                    }
                    if (target.adListener != null) {
                        target.adListener.listener.onAdLoaded();
                    }
                }
            }
        });
    }
}
