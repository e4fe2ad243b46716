// Stand-in for a Google Mobile Ads internal (short name st): the initialization status of the SDK it describes.
package ad.loading;

import com.google.android.gms.ads.initialization.InitializationStatus;


public class st implements InitializationStatus {
    public final boolean initialized;

    public st(ut mobileAds) {
        initialized = mobileAds.f;
    }
}
