// Stand-in for a Google Mobile Ads internal (short name s80): wraps the app's OnNativeAdLoadedListener.
package ad.loading;

import com.google.android.gms.ads.nativead.NativeAd;


public class s80 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public s80(NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}
