package app.ads;

import android.app.Activity;

public class AdmobLoadListener extends i3.l_2
{
    public final InterstitialAdManager2 owner;
    public final Activity activity;

    public AdmobLoadListener(final InterstitialAdManager2 owner, final Activity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * Clears the cached ad so the next showAd loads a new one rather than reusing it.
     */
    @Override
    public void c()
    {
        owner.admobInterstitial = null;
    }

    @Override
    public void b(i3.a_2 error)
    {
    }

    /**
     * Restarts the sequence list, reloads, then fires the close callback.
     */
    @Override
    public void a()
    {
        if (AdManager.admobLoadAdIdsType == 2 /*sequence wise*/)
        {
            owner.admobPlacementId = owner.resolveAdId("Admob", "I", "First");
        }
        owner.loadAdmobInterstitial(activity, owner.admobPlacementId);
        owner.runCloseCallback();
    }
}
