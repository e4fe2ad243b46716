/*
 * Shows one full-screen ad from an ordered queue of network names: an AdMob interstitial, a
 * Facebook Audience Network interstitial, or, under the custom name, an app-open ad from
 * AdManager. showAd tries the head of adQueue. When that network has nothing ready it starts a
 * load where it can, and advanceQueue drops the head and tries the next name, running the static
 * close listener once the queue is empty. A shown ad ends the walk; its dismissal, handled by
 * AdmobLoadListener or the Facebook listener, preloads the next ad and runs the close listener.
 * Placement IDs come from a persisted round-robin counter or from a persisted sequence list that
 * failed loads walk through.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;

import tool.video.videoprojectorsimulator.R;

public class InterstitialAdManager2
{
    public static InterstitialAdManager2 instance;

    /**
     * Static and shared by every instance; runCloseCallback runs and clears it, and the app-open
     * path also ends in it.
     */
    public static ActionCallback closeListener;
    public Dialog progressDialog;
    /**
     * Set by a successful load, and cleared again by AdmobLoadListener once the ad is shown or by
     * a failed load, so non-null means a loaded ad not yet shown.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    /**
     * Recreated by every Facebook load. Until the first load it is null, and showAd then skips
     * Facebook without loading.
     */
    public InterstitialAd facebookInterstitial;
    public static int admobLastIndex = -1;
    public static int facebookLastIndex = -1;
    public String admobPlacementId = "";
    public String facebookPlacementId = "";
    /**
     * showAd is meant to be called with index 0, because advanceQueue removes index 0 as the
     * network just tried.
     */
    public ArrayList<String> adQueue = new ArrayList<>();

    /**
     * The activity argument is not kept.
     */
    public InterstitialAdManager2(Activity activity)
    {
    }

    /**
     * Returns after a ready ad is shown, or after the custom branch whatever it does. A missing
     * AdMob ad starts a load, and a Facebook ad not yet loaded is reloaded; both then fall through
     * to advanceQueue, as do switched-off or unknown types.
     */
    public final void showAd(final int icon, final String adType, final Context activity)
    {
        progressDialog = new Dialog(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.fb_ad_progress_dialog, null);
        progressDialog.setContentView(dialogView);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView ivIcon = dialogView.findViewById(R.id.iv_logo);
        ivIcon.setImageResource(icon);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (adType.equals("Admob") && AdManager.admobShowStatus == 1 && admobInterstitial != null)
        {
            if (AdManager.dialogBeforeAdShow == 1)
            {
                progressDialog.show();
                // The dialog is not cancelable, so it stays for the full two seconds before the ad
                // appears.
                new CountDownTimer(2000, 10L)
                {
                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                    }

                    @Override
                    public void onFinish()
                    {
                        progressDialog.dismiss();
                        // Casts the captured Context; a non-Activity Context throws here.
                        admobInterstitial.show((Activity) activity);
                    }
                }.start();
            }
            else
            {
                admobInterstitial.show((Activity) activity);
            }
            return;
        }
        else if (adType.equals("Admob") && AdManager.admobShowStatus == 1 && admobInterstitial == null)
        {
            // Rewrites the stored sequence from the first ID, so each showAd restarts the failure
            // chain.
            if (AdManager.admobLoadAdIdsType == 2 /*sequence wise*/)
            {
                admobPlacementId = resolveAdId("Admob", "I", "First");
            }

            // An empty ID skips the load, except in round-robin mode, where
            // loadAdmobInterstitial picks its own ID.
            if (!admobPlacementId.isEmpty() || AdManager.admobLoadAdIdsType == 0 /*round robin*/)
            {
                loadAdmobInterstitial((Activity) activity, admobPlacementId);
            }
        }
        else if (adType.equals("Facebookaudiencenetwork") && AdManager.facebookShowStatus == 1 && facebookInterstitial != null)
        {
            if (facebookInterstitial.isAdLoaded())
            {
                if (AdManager.dialogBeforeAdShow == 1)
                {
                    progressDialog.show();
                    new CountDownTimer(2000, 100L)
                    {
                        @Override
                        public void onTick(long millisUntilFinished)
                        {
                        }

                        @Override
                        public void onFinish()
                        {
                            progressDialog.dismiss();
                            facebookInterstitial.show();
                        }
                    }.start();
                }
                else
                {
                    facebookInterstitial.show();
                }
                return;
            }
            else
            {
                if (AdManager.facebookLoadAdIdsType == 2 /*sequence wise*/)
                {
                    facebookPlacementId = resolveAdId("Facebookaudiencenetwork", "I", "First");
                }
                // Round-robin picks a new ID inside the loader; other non-sequence modes reuse
                // facebookPlacementId.
                loadFacebookInterstitial((Activity) activity, facebookPlacementId);
            }
        }
        else if (adType.equals("MyCustomAds") && AdManager.customAdsShowStatus == 1)
        {

            // The app-open ad is tried only when AdMob slot 3 and app-open slot 1 both read
            // something other than "na" in any case; otherwise the close listener runs at once.
            if (!AdManager.admobInterstitialIds[3].equalsIgnoreCase("na") && !AdManager.appOpenIds[1].equalsIgnoreCase("na"))
            {

                // The close listener waits for the app-open callback. In both cases the branch
                // returns without advancing the queue.
                AdManager.getInstance((Activity) activity).showAppOpenAd((Activity) activity, new ActionCallback()
                {
                    @Override
                    public void onAction()
                    {
                        runCloseCallback();
                    }
                });
            }
            else
            {
                runCloseCallback();
            }

            return;
        }

        // Reached after starting a load, or when the type is switched off or unknown.
        advanceQueue(icon, activity);
    }

    /**
     * Sequence-mode ID source. "First" returns the first configured ID (Admob slot 1, Facebook
     * slot 0) and stores the ones after it in prefs. "Next" pops the head of the stored list. Any
     * other third argument returns "" and writes nothing. Example: Admob {"",a,b,c,d,e} → First
     * returns a and stores "b,c,d,e". Next returns b and stores "c,d,e". Once "" is stored, Next
     * returns "" and retries stop.
     */
    public final String resolveAdId(final String adType, final String adFormat, final String loadedFirstOrNextAd)
    {
        final SharedPreferences.Editor editor = AdManager.prefs.edit();
        String primaryId = "";

        if (loadedFirstOrNextAd.equals("First"))
        {
            if (adType.equals("Admob"))
            {

                if (adFormat.equals("I"))
                {
                    primaryId = AdManager.admobInterstitialIds[1];
                    // copyOfRange starts at slot 1 and joinIds drops that range's first element,
                    // so slots 2 onward are stored and slot 0 never.
                    editor.putString("ADMOB_I", joinIds(Arrays.copyOfRange(AdManager.admobInterstitialIds, 1, AdManager.admobInterstitialIds.length)));
                }
            }
            else if (adType.equals("Facebookaudiencenetwork"))
            {

                if (adFormat.equals("I"))
                {
                    primaryId = AdManager.facebookInterstitialIds[0];
                    // Facebook uses slot 0 as the first ID; the stored remainder is slots 1
                    // onward.
                    editor.putString("FACEBOOK_I", joinIds(AdManager.facebookInterstitialIds));
                }
            }
        }
        else if (loadedFirstOrNextAd.equals("Next"))
        {
            if (adType.equals("Admob"))
            {

                if (adFormat.equals("I"))
                {
                    final String storedIds = AdManager.prefs.getString("ADMOB_I", "");
                    // Empty stored text returns "" and leaves prefs unchanged.
                    if (!storedIds.isEmpty())
                    {
                        final String[] targetIds = storedIds.split(",");
                        primaryId = targetIds[0];
                        // Pops the head: "x,y" returns x and stores "y"; "y" returns y and stores
                        // "".
                        editor.putString("ADMOB_I", joinIds(targetIds));
                    }
                }
            }
            else if (adType.equals("Facebookaudiencenetwork"))
            {
                if (adFormat.equals("I"))
                {
                    final String storedIds = AdManager.prefs.getString("FACEBOOK_I", "");
                    if (!storedIds.isEmpty())
                    {
                        final String[] targetIds = storedIds.split(",");
                        primaryId = targetIds[0];
                        editor.putString("FACEBOOK_I", joinIds(targetIds));
                    }
                }
            }
        }
        else
        {
            return primaryId;
        }
        // Commits even when nothing was put, for example for a format other than I.
        editor.commit();
        return primaryId;
    }

    /**
     * Round-robin picker. It raises and persists the counter for this network and format, then
     * takes the non-empty IDs in array order and picks counter % pool. Example: four non-empty IDs
     * and a stored count of 9 give counter 10, and 10 % 4 = 2 picks the third ID. An unmatched
     * pair keeps five empty IDs and returns "".
     */
    public final String pickAdId(final String adType, final String adFormat)
    {
        final SharedPreferences.Editor editor = AdManager.prefs.edit();
        int counter = 0;
        String primaryId = "";
        String[] targetIds = new String[]{"", "", "", "", ""};

        if (adType.equals("Admob"))
        {
            if (adFormat.equals("B"))
            {
                targetIds = AdManager.admobBannerIds;
                counter = AdManager.prefs.getInt("count_admob_B", 0) + 1;
                editor.putInt("count_admob_B", counter);
            }
            else if (adFormat.equals("I"))
            {
                targetIds = AdManager.admobInterstitialIds;
                counter = AdManager.prefs.getInt("count_admob_I", 0) + 1;
                editor.putInt("count_admob_I", counter);
            }
            else if (adFormat.equals("N"))
            {
                targetIds = AdManager.admobNativeIds;
                counter = AdManager.prefs.getInt("count_admob_N", 0) + 1;
                editor.putInt("count_admob_N", counter);
            }
        }
        else if (adType.equals("Facebookaudiencenetwork"))
        {
            if (adFormat.equals("B"))
            {
                targetIds = AdManager.facebookBannerIds;
                counter = AdManager.prefs.getInt("count_facebook_B", 0) + 1;
                editor.putInt("count_facebook_B", counter);
            }
            else if (adFormat.equals("I"))
            {
                targetIds = AdManager.facebookInterstitialIds;
                counter = AdManager.prefs.getInt("count_facebook_I", 0) + 1;
                editor.putInt("count_facebook_I", counter);
            }
            else if (adFormat.equals("N"))
            {
                targetIds = AdManager.facebookNativeIds;
                counter = AdManager.prefs.getInt("count_facebook_N", 0) + 1;
                editor.putInt("count_facebook_N", counter);
            }
            else if (adFormat.equals("NB"))
            {
                targetIds = AdManager.facebookNativeBannerIds;
                counter = AdManager.prefs.getInt("count_facebook_NB", 0) + 1;
                editor.putInt("count_facebook_NB", counter);
            }
        }

        // Saved before the pool check, so the counter advances even when no ID is configured.
        editor.commit();

        final ArrayList<String> eligibleIds = new ArrayList<>();
        for (int i = 0; i < targetIds.length; i++)
        {
            if (!targetIds[i].isEmpty())
            {
                eligibleIds.add(targetIds[i]);
            }
        }

        final int pool = eligibleIds.size();
        if (pool == 0)
        {
            return primaryId;
        }

        // Only remainders 0 to 4 are mapped. More than five eligible IDs, or a counter that has
        // wrapped negative, can give "".
        if (counter % pool == 0)
        {
            primaryId = eligibleIds.get(0);
        }
        else if (counter % pool == 1)
        {
            primaryId = eligibleIds.get(1);
        }
        else if (counter % pool == 2)
        {
            primaryId = eligibleIds.get(2);
        }
        else if (counter % pool == 3)
        {
            primaryId = eligibleIds.get(3);
        }
        else if (counter % pool == 4)
        {
            primaryId = eligibleIds.get(4);
        }
        return primaryId;
    }

    /**
     * Comma-joins the non-empty entries from index 1 on; index 0 is always skipped. Example: {"",
     * p, "", q} gives "p,q".
     */
    public final String joinIds(final String[] ids)
    {
        String result = "";
        for (int i = 1; i < ids.length; i++)
        {
            if (!ids[i].isEmpty())
            {
                if (result.isEmpty())
                {
                    result = ids[i];
                }
                else
                {
                    result = result + "," + ids[i];
                }
            }
        }
        return result;
    }

    /**
     * Starts an asynchronous AdMob load. Round-robin replaces placementId with pickAdId's choice,
     * which is recorded in admobPlacementId before the request. On success the ad gets an
     * AdmobLoadListener bound to this manager. On failure the ad is cleared and, in sequence mode
     * only, the next stored ID is tried until resolveAdId returns empty.
     */
    public final void loadAdmobInterstitial(final Activity activity, final String placementId)
    {
        String adLoadId = placementId;
        if (AdManager.admobLoadAdIdsType == 0 /*round robin*/)
        {
            adLoadId = pickAdId("Admob", "I");
        }
        admobPlacementId = adLoadId;

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adLoadId, adRequest, new InterstitialAdLoadCallback()
        {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd)
            {
                admobInterstitial = loadedAd;
                admobInterstitial.setFullScreenContentCallback(new AdmobLoadListener(InterstitialAdManager2.this, activity));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error)
            {
                admobInterstitial = null;
                if (AdManager.admobLoadAdIdsType == 2 /*sequence wise*/)
                {
                    admobPlacementId = resolveAdId("Admob", "I", "Next");
                    if (!admobPlacementId.isEmpty())
                    {
                        loadAdmobInterstitial(activity, admobPlacementId);
                    }
                }
            }
        });
    }

    /**
     * Builds a new Facebook interstitial on every call and loads it with a listener that walks the
     * sequence list on errors and preloads again on dismissal. Example in sequence mode with "b,c"
     * stored: an error loads b, a second error loads c, and a third finds nothing stored and
     * stops.
     */
    public final void loadFacebookInterstitial(final Activity activity, final String placementId)
    {
        String adLoadId = placementId;
        if (AdManager.facebookLoadAdIdsType == 0 /*round robin*/)
        {
            adLoadId = pickAdId("Facebookaudiencenetwork", "I");
        }
        facebookPlacementId = adLoadId;
        facebookInterstitial = new InterstitialAd(activity, adLoadId);
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig()
                .withAdListener(new AbstractAdListener()
                {
                    @Override
                    public void onError(Ad adData, AdError error)
                    {
                        super.onError(adData, error);
                        if (AdManager.facebookLoadAdIdsType == 2 /*sequence wise*/)
                        {
                            facebookPlacementId = resolveAdId("Facebookaudiencenetwork", "I", "Next");
                            if (!facebookPlacementId.isEmpty())
                            {
                                loadFacebookInterstitial(activity, facebookPlacementId);
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad adData)
                    {
                        super.onAdLoaded(adData);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad adData)
                    {
                        super.onInterstitialDismissed(adData);
                        if (AdManager.facebookLoadAdIdsType == 2 /*sequence wise*/)
                        {
                            facebookPlacementId = resolveAdId("Facebookaudiencenetwork", "I", "First");
                        }
                        // The preload starts before the listener runs, so the next Facebook ad is
                        // already loading when the caller continues.
                        loadFacebookInterstitial(activity, facebookPlacementId);
                        runCloseCallback();
                    }
                })
                .build());
    }

    /**
     * Invokes and clears the pending listener, so it fires at most once per assignment; a listener
     * assigned during onAction is cleared as well.
     */
    public void runCloseCallback()
    {
        if (closeListener != null)
        {
            closeListener.onAction();
            closeListener = null;
        }
    }

    /**
     * Removes the head, the network just tried, and retries showAd with the next name. An empty
     * queue, before or after the removal, runs the close listener instead. Example:
     * [Facebookaudiencenetwork, MyCustomAds] → Facebook removed, then showAd with MyCustomAds.
     */
    public final void advanceQueue(final int icon, final Context activity)
    {
        if (adQueue.size() != 0)
        {
            adQueue.remove(0);
            if (adQueue.size() != 0)
            {
                showAd(icon, adQueue.get(0), activity);
                return;
            }
        }
        runCloseCallback();
    }
}
