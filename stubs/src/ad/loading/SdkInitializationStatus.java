// Stand-in for a Google Mobile Ads internal: the initialization status of the SDK it describes.
package ad.loading;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class SdkInitializationStatus implements InitializationStatus {
    public final boolean initialized;

    public SdkInitializationStatus(MobileAdsCore mobileAds) {
        initialized = mobileAds.initialized;
    }
}
