// Stand-in for a Google Mobile Ads internal: reports the status to one listener still waiting.
package ad.loading;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class PendingStatusReporter implements Runnable {
    public final MobileAdsCore mobileAds;
    public final OnInitializationCompleteListener listener;

    public PendingStatusReporter(MobileAdsCore mobileAds, OnInitializationCompleteListener listener) {
        this.mobileAds = mobileAds;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (mobileAds.initListeners.remove(listener)) {
            listener.onInitializationComplete(mobileAds.initStatus);
        }
    }
}
