package app.ads;

public class InterstitialCallback2 extends i3.l_2 {

    private final InterstitialAdManager.AdLoadListener loadListener;

    public InterstitialCallback2(InterstitialAdManager.AdLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void b(i3.a_2 error) {
    }

    // Reloads an Admob interstitial and releases the waiting caller.
    @Override
    public void a() {

        // In rotate-on-failure mode, reload from the head of the stored id list.
        if(AdManager.admobLoadAdIdsType == 2) {
            loadListener.manager.admobIid = loadListener.manager.
                    resolveAdId("Admob", "I", "First");
        }

        loadListener.manager.loadAdmob(loadListener.activity,loadListener.manager.admobIid);

        loadListener.manager.clearCallback();
    }


    // Forgets the loaded ad.
    @Override
    public void c() {
        // Nulling the field makes showInterstitial load afresh instead of reusing this ad.
        loadListener.manager.admobInterstitialAd = null;
    }

}
