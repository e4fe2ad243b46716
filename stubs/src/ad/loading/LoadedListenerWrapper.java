// Stand-in for a Google Mobile Ads internal: wraps the app's OnNativeAdLoadedListener.
package ad.loading;

import com.google.android.gms.ads.nativead.NativeAd;

public class LoadedListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public LoadedListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
