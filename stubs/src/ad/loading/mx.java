// Stand-in for a Google Mobile Ads internal (short name mx): wraps the native ad options.
package ad.loading;

import com.google.android.gms.ads.nativead.NativeAdOptions;


public class mx {
    public final NativeAdOptions a;

    public mx(NativeAdOptions options) {
        a = options;
    }
}
