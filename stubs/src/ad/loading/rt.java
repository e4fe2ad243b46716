// Stand-in for a Google Mobile Ads internal (short name rt): reports the status to one listener still waiting.
package ad.loading;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;


public class rt implements Runnable {
    public final ut mobileAds;
    public final OnInitializationCompleteListener listener;

    public rt(ut mobileAds, OnInitializationCompleteListener listener) {
        this.mobileAds = mobileAds;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (mobileAds.b.remove(listener)) {
            listener.onInitializationComplete(mobileAds.h);
        }
    }
}
