/*
 * Full-screen callback attached to each loaded AdMob interstitial of InterstitialAdManager2.
 * Showing clears the manager's ad so that the next request loads a new one; dismissal preloads the
 * next ad and then runs the close listener.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdmobLoadListener extends FullScreenContentCallback
{
    public final InterstitialAdManager2 owner;
    public final Activity activity;

    public AdmobLoadListener(final InterstitialAdManager2 owner, final Activity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent()
    {
        owner.admobInterstitial = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error)
    {
    }

    @Override
    public void onAdDismissedFullScreenContent()
    {
        // Sequence mode restarts at the first ID; round-robin lets the loader pick, and other
        // modes reuse the last ID.
        if (AdManager.admobLoadAdIdsType == 2 /*sequence wise*/)
        {
            owner.admobPlacementId = owner.resolveAdId("Admob", "I", "First");
        }
        owner.loadAdmobInterstitial(activity, owner.admobPlacementId);
        owner.runCloseCallback();
    }
}
