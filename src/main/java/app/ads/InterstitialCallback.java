package app.ads;

public class InterstitialCallback extends i3.l_2 {

    public final AdManager.InterstitialLoadCallback owner;

    public InterstitialCallback(final AdManager.InterstitialLoadCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a() {
        if (AdManager.admobLoadAdIdsType == 2) {
            AdManager manager = this.owner.manager;
            manager.admobInterstitialPlacement = manager.getNextAdId("Admob", "I", "First");
        }
        AdManager manager = this.owner.manager;
        // Preload the next interstitial once this one is gone
        manager.loadAdmobInterstitial(this.owner.activity, manager.admobInterstitialPlacement);
        this.owner.manager.notifyAdClosed();
    }

    @Override
    public void c() {
        this.owner.manager.admobInterstitial = null;
    }

    @Override
    public void b(final i3.a_2 adError) {
    }
}
