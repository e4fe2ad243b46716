// Stand-in for a Google Mobile Ads internal: wraps the native ad options.
package ad.loading;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public class NativeAdOptionsWrapper {
    public final NativeAdOptions options;

    public NativeAdOptionsWrapper(NativeAdOptions options) {
        this.options = options;
    }
}
