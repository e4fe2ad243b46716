// Stand-in for a Google Mobile Ads internal (short name rp): wraps the app's AdListener.
package ad.loading;

import com.google.android.gms.ads.AdListener;


public class rp {
    public final AdListener a;

    public rp(AdListener listener) {
        a = listener;
    }
}
