/*
 * Picks and shows one full-screen ad from an ordered queue of network names: an AdMob
 * interstitial, a Facebook Audience Network interstitial, or an in-app custom interstitial built
 * from ad entries kept in SharedPreferences. showAd tries the network named at the head of
 * adQueue. If that network has nothing ready, it starts a load where it can, and advanceQueue
 * drops the head and tries the next name. When the queue runs out, the static close listener runs
 * once through runCloseCallback. Placement IDs come from two persisted sources: a round-robin
 * counter (pickAdId), or a sequence list (resolveAdId with joinIds) whose next entry is loaded
 * after each failed load. Configuration flags and ID arrays are read from AdManager statics.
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
import com.personal.adsdk.CustomIntAds_Activity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tool.video.videoprojectorsimulator.R;

/**
 * Same flow as InterstitialAdManager2, but it keeps a static activity and has an in-app custom
 * interstitial branch.
 */
public class AdManager2
{
    /**
     * Lazily created singleton; showAd's custom branch calls getInstance so that it exists before
     * the custom screen is launched.
     */
    public static AdManager2 instance;

    /**
     * Shared by every instance and overwritten by each getInstance call and by the constructor.
     * The custom branch uses it, not showAd's parameter, for SharedPreferences and as the host of
     * the custom screen.
     */
    public static Activity activity;
    /**
     * Static, so a single pending listener exists across instances; runCloseCallback invokes and
     * clears it, and the custom branch hands it to the custom screen instead.
     */
    public static ActionCallback closeListener;
    /**
     * Rebuilt on every showAd call, but shown only when dialogBeforeAdShow is 1; the timer
     * dismisses it just before the ad is shown.
     */
    public Dialog progressDialog;
    /**
     * Non-null only after a successful load. A failed load sets it back to null, which sends the
     * next AdMob showAd into the load branch.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    /**
     * Replaced by a new object on every loadFacebookInterstitial call. It stays null until the
     * first load, and while null, showAd starts no Facebook load.
     */
    public InterstitialAd facebookInterstitial;
    /**
     * ID used by the latest AdMob load; in sequence mode each failed load replaces it with the
     * next stored ID.
     */
    public String admobPlacementId = "";
    public String facebookPlacementId = "";
    /**
     * Network names tried in order. Index 0 is taken to be the network currently tried, because
     * advanceQueue removes it before moving on. Example: [Admob, Facebookaudiencenetwork] with no
     * AdMob ad ready → Admob removed, then showAd runs with Facebookaudiencenetwork.
     */
    public ArrayList<String> adQueue = new ArrayList<>();

    /**
     * A ready AdMob or Facebook ad, or a launched custom screen, ends the call. Every other
     * outcome falls through to advanceQueue: a load just started, a network switched off, an
     * unknown type, or no matching custom entry. The activity parameter shadows the static field
     * and must really be an Activity for the casts below.
     */
    public final void showAd(int icon, String adType, Context activity)
    {
        progressDialog = new Dialog(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.fb_ad_progress_dialog, null);
        progressDialog.setContentView(dialogView);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView ivIcon = dialogView.findViewById(R.id.iv_logo);
        ivIcon.setImageResource(icon);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Ready AdMob ad: it is shown and the queue is not advanced, so the close listener is left
        // for the dismissal path.
        if (adType.equals("Admob") && AdManager.admobShowStatus == 1 && admobInterstitial != null)
        {
            if (AdManager.dialogBeforeAdShow == 1)
            {
                progressDialog.show();
                // Keeps the dialog up for two seconds before the ad; onTick does nothing, so the
                // tick interval has no effect.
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
                        // Uses the captured showAd parameter; the cast throws if a non-Activity
                        // Context was passed.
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
            if (AdManager.admobLoadAdIdsType == 2 /*sequence wise*/)
            {
                // Restarting at the first ID also rewrites the stored remainder, so a failure
                // chain left by an earlier call is dropped.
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
                // In round-robin mode the loader picks its own ID; in any other non-sequence mode
                // the previous facebookPlacementId is reused.
                loadFacebookInterstitial((Activity) activity, facebookPlacementId);
            }
        }
        else if (adType.equals("MyCustomAds") && AdManager.customAdsShowStatus == 1)
        {

            // When slot 4 of the AdMob interstitial IDs reads "na" in any case, the close listener
            // runs and the queue is not advanced.
            if (AdManager.admobInterstitialIds[4].equalsIgnoreCase("na"))
            {
                runCloseCallback();
                return;
            }
            // Passes the static activity back in, so it only ensures the singleton exists and
            // leaves the activity unchanged.
            getInstance(AdManager2.activity);

            // The shared ad list is parsed only while it is empty, so a filled list is reused on
            // later calls.
            if (AdManager.adList.size() == 0)
            {
                ArrayList<AdItem> tmpList = new ArrayList<>();
                SharedPreferences prefs = AdManager2.activity.getSharedPreferences("ad_pref", 0);
                try
                {

                    // A JSONException at any entry stops the loop. Entries parsed before it stay
                    // in tmpList and are still stored below.
                    JSONArray jsonArray = new JSONArray(prefs.getString("Advertise_List", ""));
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AdItem adItem = new AdItem();
                        jsonObject.getInt("ad_id");
                        adItem.appName = jsonObject.getString("app_name");
                        adItem.packageName = jsonObject.getString("app_packageName");
                        adItem.appLogo = jsonObject.getString("app_logo");
                        adItem.appBanner = jsonObject.getString("app_banner");
                        adItem.shortDescription = jsonObject.getString("app_shortDecription");
                        adItem.rating = jsonObject.getString("app_rating");
                        adItem.download = jsonObject.getString("app_download");
                        adItem.adFormat = jsonObject.getString("app_AdFormat");
                        tmpList.add(adItem);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // Assigned even when no entry was parsed, so the next call tries the prefs again.
                AdManager.adList = tmpList;
            }

            ArrayList<AdItem> interstitialItems = new ArrayList<>();
            if (AdManager.adList.size() != 0)
            {
                for (int i = 0; i < AdManager.adList.size(); i++)
                {
                    // Formats are split on commas and compared exactly, without trimming. Example:
                    // "Banner,Interstitial" qualifies, while "Banner, Interstitial" does not.
                    if (!AdManager.adList.get(i).adFormat.isEmpty() && Arrays.asList(AdManager.adList.get(i).adFormat.split(",")).contains("Interstitial"))
                    {
                        interstitialItems.add(AdManager.adList.get(i));
                    }
                }
            }

            // The shown count rotates through the interstitial entries: with 3 entries and a count
            // of 7, 7 % 3 = 1 selects the second entry.
            int offset = AdManager.interstitialShownCount;

            AdItem adItem = null;
            if (interstitialItems.size() != 0)
            {
                // A match needs i equal to offset % size, which is below size for a non-negative
                // count, so get(i) stays in range. A negative count matches nothing and leaves
                // adItem null.
                for (int i = 0; i <= interstitialItems.size(); i++)
                {
                    if (offset % interstitialItems.size() == i)
                    {
                        adItem = interstitialItems.get(i);
                    }
                }
            }

            // If no entry matched, or launching the screen throws, execution falls through to
            // advanceQueue.
            if (adItem != null)
            {
                try
                {
                    // The close listener is handed to the custom screen rather than run here, and
                    // the queue is not advanced.
                    CustomIntAds_Activity.showAd(AdManager2.activity, closeListener, adItem);
                    return;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        // Reached after starting a load, after a switched-off or unknown type, or after a
        // custom-branch miss or failure.
        advanceQueue(icon, activity);
    }

    /**
     * The first argument is matched against network names and the second against format codes.
     * "First" returns the first configured id and stores the ones after it. "Next" pops the stored
     * head. Example: Admob {"",a,b,c,d,e} → First returns a and stores "b,c,d,e". Next returns b
     * and stores "c,d,e". Other third arguments return "" and write nothing.
     */
    public final String resolveAdId(String adFormat, String adType, String param)
    {
        SharedPreferences.Editor editor = AdManager.prefs.edit();
        String targetId = "";

        if (param.equals("First"))
        {
            if (adFormat.equals("Admob"))
            {
                if (adType.equals("I"))
                {
                    // AdMob slot 0 is never used in sequence mode. The first ID comes from slot 1,
                    // and joinIds drops the first element of the copied range, so slots 2 onward
                    // are stored.
                    targetId = AdManager.admobInterstitialIds[1];
                    editor.putString("ADMOB_I", joinIds(Arrays.copyOfRange(AdManager.admobInterstitialIds, 1, AdManager.admobInterstitialIds.length)));
                }
            }
            else if (adFormat.equals("Facebookaudiencenetwork"))
            {
                if (adType.equals("I"))
                {
                    // Facebook starts at slot 0, so joinIds over the whole array stores slots 1
                    // onward.
                    targetId = AdManager.facebookInterstitialIds[0];
                    editor.putString("FACEBOOK_I", joinIds(AdManager.facebookInterstitialIds));
                }
            }
        }
        else if (param.equals("Next"))
        {
            if (adFormat.equals("Admob"))
            {
                if (adType.equals("I"))
                {
                    // An empty stored list means the sequence is used up: targetId stays empty,
                    // nothing is rewritten, and callers stop retrying.
                    String raw = AdManager.prefs.getString("ADMOB_I", "");
                    if (!raw.isEmpty())
                    {
                        String[] idList = raw.split(",");
                        targetId = idList[0];
                        // Pops the head and stores the rest: "x,y" returns x and stores "y"; then
                        // "y" returns y and stores "".
                        editor.putString("ADMOB_I", joinIds(idList));
                    }
                }
            }
            else if (adFormat.equals("Facebookaudiencenetwork"))
            {
                if (adType.equals("I"))
                {
                    String raw = AdManager.prefs.getString("FACEBOOK_I", "");
                    if (!raw.isEmpty())
                    {
                        String[] idList = raw.split(",");
                        targetId = idList[0];
                        editor.putString("FACEBOOK_I", joinIds(idList));
                    }
                }
            }
        }
        else
        {
            return targetId;
        }
        // Committed for both First and Next, even when nothing was put, for example with a type
        // other than I.
        editor.commit();
        return targetId;
    }

    /**
     * Round-robin ID picker. It raises and persists a counter for this network and format, then
     * indexes the non-empty IDs of the matching array by counter % count. Example: three non-empty
     * IDs and a stored count of 4 give counter 5, and 5 % 3 = 2 picks the third ID. Unlike
     * sequence mode, AdMob slot 0 takes part. An unmatched pair keeps five empty IDs and returns
     * "".
     */
    public final String pickAdId(String adFormat, String adType)
    {
        SharedPreferences.Editor editor = AdManager.prefs.edit();
        int counter = 0;
        String targetId = "";
        String[] idList = {"", "", "", "", ""};

        if (adFormat.equals("Admob"))
        {
            if (adType.equals("B"))
            {
                idList = AdManager.admobBannerIds;
                // The counter is raised before use, so the first call uses 1: with two IDs the
                // rotation starts on the second.
                counter = AdManager.prefs.getInt("count_admob_B", 0) + 1;
                editor.putInt("count_admob_B", counter);
            }
            else if (adType.equals("I"))
            {
                idList = AdManager.admobInterstitialIds;
                counter = AdManager.prefs.getInt("count_admob_I", 0) + 1;
                editor.putInt("count_admob_I", counter);
            }
            else if (adType.equals("N"))
            {
                idList = AdManager.admobNativeIds;
                counter = AdManager.prefs.getInt("count_admob_N", 0) + 1;
                editor.putInt("count_admob_N", counter);
            }
        }
        else if (adFormat.equals("Facebookaudiencenetwork"))
        {
            if (adType.equals("B"))
            {
                idList = AdManager.facebookBannerIds;
                counter = AdManager.prefs.getInt("count_facebook_B", 0) + 1;
                editor.putInt("count_facebook_B", counter);
            }
            else if (adType.equals("I"))
            {
                idList = AdManager.facebookInterstitialIds;
                counter = AdManager.prefs.getInt("count_facebook_I", 0) + 1;
                editor.putInt("count_facebook_I", counter);
            }
            else if (adType.equals("N"))
            {
                idList = AdManager.facebookNativeIds;
                counter = AdManager.prefs.getInt("count_facebook_N", 0) + 1;
                editor.putInt("count_facebook_N", counter);
            }
            else if (adType.equals("NB"))
            {
                idList = AdManager.facebookNativeBannerIds;
                counter = AdManager.prefs.getInt("count_facebook_NB", 0) + 1;
                editor.putInt("count_facebook_NB", counter);
            }
        }

        // Saved before the pool is checked, so the counter advances even when no ID is configured.
        editor.commit();

        ArrayList<String> activeIds = new ArrayList<>();
        for (int i = 0; i < idList.length; i++)
        {
            if (!idList[i].isEmpty())
            {
                activeIds.add(idList[i]);
            }
        }

        int total = activeIds.size();
        if (total == 0)
        {
            return targetId;
        }

        // Remainders 0 to 4 map to eligible positions 0 to 4. A larger remainder, possible only
        // with more than five eligible IDs, or a negative one after the counter passes
        // Integer.MAX_VALUE, leaves the result empty.
        if (counter % total == 0)
        {
            targetId = activeIds.get(0);
        }
        else if (counter % total == 1)
        {
            targetId = activeIds.get(1);
        }
        else if (counter % total == 2)
        {
            targetId = activeIds.get(2);
        }
        else if (counter % total == 3)
        {
            targetId = activeIds.get(3);
        }
        else if (counter % total == 4)
        {
            targetId = activeIds.get(4);
        }
        return targetId;
    }

    /**
     * Comma-joins the non-empty elements after index 0; index 0 is always dropped. Example: {a,
     * "", b, c} gives "b,c"; arrays of length 0 or 1 give "".
     */
    public final String joinIds(String[] source)
    {
        String result = "";
        for (int i = 1; i < source.length; i++)
        {
            if (!source[i].isEmpty())
            {
                if (result.isEmpty())
                {
                    result = source[i];
                }
                else
                {
                    result = result + "," + source[i];
                }
            }
        }
        return result;
    }

    /**
     * Starts an asynchronous AdMob load. In round-robin mode the passed ID is ignored and pickAdId
     * chooses one, which is recorded in admobPlacementId before the request. Success keeps the ad
     * for showAd. Failure in sequence mode retries with the next stored ID until resolveAdId
     * returns empty; in other modes the ad just stays null.
     */
    public final void loadAdmobInterstitial(Activity activity, String unitId)
    {
        if (AdManager.admobLoadAdIdsType == 0 /*round robin*/)
        {
            unitId = pickAdId("Admob", "I");
        }
        admobPlacementId = unitId;

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        // The anonymous LoadTask subclass carries this manager and the activity. Inside it, the
        // simple name activity resolves to the inherited LoadTask field, which holds the same
        // activity.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, unitId, request, new LoadTask(this, activity)
        {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd)
            {
                admobInterstitial = loadedAd;
                // Here this is the LoadTask subclass, not the manager, so LoadCallback receives
                // the task object.
                admobInterstitial.setFullScreenContentCallback(new LoadCallback(this));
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
                        // Each failure uses up one stored ID, so the chain ends once the stored
                        // list is empty.
                        loadAdmobInterstitial(activity, admobPlacementId);
                    }
                }
            }
        });
    }

    /**
     * The first call creates the instance, and every call replaces the static activity, so the
     * latest caller's activity is the one the custom branch uses.
     */
    public static AdManager2 getInstance(Activity activity)
    {
        AdManager2.activity = activity;
        if (instance == null)
            instance = new AdManager2(activity);
        return instance;
    }

    /**
     * Writes the static activity, the same field getInstance updates.
     */
    public AdManager2(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Runs the pending listener at most once. It is cleared after onAction returns, so a listener
     * assigned inside onAction is cleared as well.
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
     * Every call builds a new Facebook interstitial and replaces the field, so showAd always
     * checks the newest object. ID choice follows the AdMob loader: round-robin picks, sequence
     * mode walks the stored list on errors.
     */
    public final void loadFacebookInterstitial(Activity activity, String unitId)
    {
        if (AdManager.facebookLoadAdIdsType == 0 /*round robin*/)
        {
            unitId = pickAdId("Facebookaudiencenetwork", "I");
        }
        facebookPlacementId = unitId;
        facebookInterstitial = new InterstitialAd(activity, unitId);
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
                            // After a dismissal the next ad is preloaded. Sequence mode restarts
                            // at the first ID, round-robin picks a new one in the loader, and any
                            // other mode reuses the last ID. The close listener runs only after
                            // that load has started.
                            facebookPlacementId = resolveAdId("Facebookaudiencenetwork", "I", "First");
                        }
                        loadFacebookInterstitial(activity, facebookPlacementId);
                        runCloseCallback();
                    }
                })
                .build());
    }

    /**
     * Drops the queue head, the network just tried, and shows the next name with the same icon and
     * context. When nothing remains, or the queue was already empty, the close listener runs.
     * Example: [Admob] → removed, queue now empty, listener runs.
     */
    public final void advanceQueue(int icon, Context activity)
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

    /**
     * The AdMob interstitial load callback; LoadCallback reloads through its manager and activity.
     */
    public abstract static class LoadTask extends InterstitialAdLoadCallback
    {
        public final AdManager2 manager;
        public final Activity activity;

        /**
         * Keeps the manager and activity so that the callback, and the LoadCallback it creates,
         * can reach them after the load completes.
         */
        public LoadTask(AdManager2 manager, Activity activity)
        {
            this.manager = manager;
            this.activity = activity;
        }
    }
}
