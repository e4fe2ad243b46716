// Stand-in for a Google Mobile Ads internal (short name rt): reports the status to one listener still waiting.
package ad.loading;

public class rt implements Runnable {
    public final ut mobileAds;
    public final n3.c_2 listener;

    public rt(ut mobileAds, n3.c_2 listener) {
        this.mobileAds = mobileAds;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (mobileAds.b.remove(listener)) {
            listener.a(mobileAds.h);
        }
    }
}
