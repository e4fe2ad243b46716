// Stand-in for a Google Mobile Ads internal: on initialization, reports to every waiting listener.
package ad.loading;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class InitCompleteReporter {
    public final MobileAdsCore mobileAds;

    public InitCompleteReporter(MobileAdsCore mobileAds) {
        this.mobileAds = mobileAds;
    }

    public void onInitialized() {
        mobileAds.initializing = false;
        mobileAds.initialized = true;
        mobileAds.initStatus = new SdkInitializationStatus(mobileAds);
        for (OnInitializationCompleteListener listener : new ArrayList<>(mobileAds.initListeners)) {
            mobileAds.initListeners.remove(listener);
            listener.onInitializationComplete(mobileAds.initStatus);
        }
    }
}
