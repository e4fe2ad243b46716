// Stand-in for a Google Mobile Ads internal (short name tt): on initialization, reports to every waiting listener.
package ad.loading;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class tt {
    public final ut mobileAds;

    public tt(ut mobileAds) {
        this.mobileAds = mobileAds;
    }

    public void a() {
        mobileAds.e = false;
        mobileAds.f = true;
        mobileAds.h = new st(mobileAds);
        for (OnInitializationCompleteListener listener : new ArrayList<>(mobileAds.b)) {
            mobileAds.b.remove(listener);
            listener.onInitializationComplete(mobileAds.h);
        }
    }
}
