// Stand-in for a Google Mobile Ads internal: wraps the app's AdListener.
package ad.loading;

import com.google.android.gms.ads.AdListener;

public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
