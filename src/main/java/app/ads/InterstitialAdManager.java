/*
 * Chooses, loads and shows full-screen interstitial ads from Admob, Facebook Audience Network or
 * an in-house list, and runs the caller's ActionCallback once the ad closes or no ad can be shown.
 * preloadAds, loadAdmob and loadFacebook fill the two SDK ad slots. They pick ids either by a
 * persisted rotating counter (pickAdId) or from a persisted queue that failed loads step through
 * (resolveAdId). requestInterstitial uses the call count to decide whether a call shows a network
 * ad, builds an ordered platform list from SharedPreferences settings, and hands its head to
 * showInterstitial. Any platform with nothing ready passes control to advanceQueue, which tries
 * the next one. The pending callback, the call counters and the current activity are static and
 * shared, so a new request replaces any callback still pending.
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
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tool.video.videoprojectorsimulator.R;

public class InterstitialAdManager {

    /**
     * Id used by the latest Admob load; preloadAds compares against it to avoid reloading the same
     * id, and showInterstitial reloads with it when no ad is ready.
     */
    public String admobIid = "";

    /**
     * Id used by the latest Facebook load, playing the same role as admobIid for preloadAds and
     * showInterstitial.
     */
    public String facebookId = "";

    /**
     * Loaded Admob ad, or null until a load succeeds and again once the ad has been shown.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    /**
     * Set as soon as a Facebook load starts, so code that shows it must also check isAdLoaded.
     */
    public InterstitialAd facebookInterstitialAd;

    /**
     * Loading dialog with a logo, rebuilt on every showInterstitial call and shown for two seconds
     * before an ad when AdManager.dialogBeforeAdShow is 1.
     */
    public Dialog loadingDialog;

    /**
     * Static and overwritten by the constructor and every getInstance call, so it holds the most
     * recently passed activity.
     */
    public static Activity activity;
    /**
     * Platforms to try for the current request in order; the head is the one being tried and
     * advanceQueue removes it.
     */
    public ArrayList<String> platformName = new ArrayList<>();


    /**
     * Callback of the pending request; it is set to null after it runs so it fires at most once,
     * and the next requestInterstitial call replaces it.
     */
    public static ActionCallback closeCallback;
    public InterstitialAdManager(Activity context) {
        activity= context;
    }

    public static InterstitialAdManager inst = null;
    /**
     * Lazily creates one shared manager; later calls keep the first instance but still update the
     * static activity.
     */
    public static InterstitialAdManager getInstance(Activity mm) {
        activity= mm;
        if(inst == null)
            inst = new InterstitialAdManager(mm);

        return inst;
    }


    /**
     * Starts an asynchronous Admob load. With id type 0 the passed id is ignored and pickAdId
     * rotates through the configured ids, advancing its stored counter on every load. With type 2
     * a failed load pops the next id from the persisted queue and retries until the queue yields
     * an empty id. Other types use the passed id.
     */
    public final void loadAdmob(final Activity activity, final String admoId) {

        String tempId = admoId;
        if(AdManager.admobLoadAdIdsType == 0) {
            tempId = pickAdId("Admob", "I");
        }
        // Recorded before the load completes, so preloadAds treats this id as already loading and
        // does not start it again.
        admobIid = tempId;


        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, tempId, adRequest, new InterstitialAdLoadCallback() {
            // Loading failed: try the next stored id when ids rotate on failure.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                admobInterstitialAd = null;

                if(AdManager.admobLoadAdIdsType == 2) {

                    admobIid = resolveAdId("Admob", "I", "Next");

                    if(!admobIid.isEmpty()) {

                        loadAdmob(activity,admobIid);

                    }

                }


            }

            // Loading succeeded: keep the ad and watch its full screen events.
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd o) {

                admobInterstitialAd = o;

                // Routes this ad's dismissal through InterstitialCallback2, which reloads and then
                // releases the pending callback.
                admobInterstitialAd.setFullScreenContentCallback(new InterstitialCallback2(new AdLoadListener(
                        InterstitialAdManager.this,activity)));


            }
        });
    }

    /**
     * Starts a Facebook load with the same id rules as loadAdmob. On dismissal it loads the next
     * ad and then releases the waiting caller.
     */
    public final void loadFacebook(final Activity activity, final String facebookId1) {


        String fbIid = facebookId1;
        if(AdManager.facebookLoadAdIdsType == 0) {
            fbIid = pickAdId("Facebookaudiencenetwork", "I");
        }

        facebookId = fbIid;

        InterstitialAd mFacebookAd = new InterstitialAd(activity, fbIid);
        InterstitialAd finalMFacebookAd = mFacebookAd;
        // Stored before loading finishes, which is why showInterstitial checks isAdLoaded and not
        // just null.
        facebookInterstitialAd = mFacebookAd;

        finalMFacebookAd.loadAd(
                finalMFacebookAd.buildLoadAdConfig()
                        .withAdListener(new AbstractAdListener() {

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                super.onError(ad, adError);

                                // Only id type 2 walks the stored queue on error, and an empty id
                                // ends the retries.
                                if(AdManager.facebookLoadAdIdsType == 2) {

                                    facebookId = resolveAdId("Facebookaudiencenetwork", "I", "Next");

                                    if(!facebookId.isEmpty()) {

                                        loadFacebook(activity,facebookId);

                                    }

                                }

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                super.onAdLoaded(ad);


                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);

                                // After a dismissal, id type 2 restarts the queue from its first
                                // id; the next ad is loaded before the caller is released.
                                if(AdManager.facebookLoadAdIdsType == 2) {
                                    facebookId = resolveAdId("Facebookaudiencenetwork", "I", "First");
                                }

                                loadFacebook(activity,facebookId);
                                clearCallback();

                            }
                        })
                        .build()
        );
    }

    /**
     * Loads both platforms when ads are enabled globally and for that platform. With id type 2 the
     * passed ids are replaced by each queue's first id, which also resets the stored queue. A
     * platform is skipped when its id is empty or equals the id of its last load, so repeated
     * calls don't restart a load.
     */
    public void preloadAds(final Activity activity, String admobIid1, String facebookId1) {


        if(AdManager.admobLoadAdIdsType == 2) {
            admobIid1 = resolveAdId("Admob", "I", "First");
        }
        if(AdManager.facebookLoadAdIdsType == 2) {
            facebookId1 = resolveAdId("Facebookaudiencenetwork", "I", "First");
        }


        if (AdManager.adShowStatus != 0) {

            if (AdManager.admobShowStatus == 1 && !admobIid1.isEmpty()) {

                if(!admobIid.equals(admobIid1)) {
                    loadAdmob(activity,admobIid1);
                }

            }
            if (AdManager.facebookShowStatus == 1 && !facebookId1.isEmpty()) {

                if(!facebookId.equals(facebookId1)) {
                    loadFacebook(activity,facebookId1);
                }

            }

        }



    }

    /**
     * Both start at -1 so the first increment gives 0. callCount counts every requestInterstitial
     * call; showCycle counts only calls that reach the ad networks and drives alternate ordering.
     */
    public static int callCount = -1;
    public static int showCycle = -1;

    /**
     * Decides whether this call shows a network ad. Example with frequency 3: calls 0, 3 and 6
     * build the platform list, while 1, 2, 4 and 5 only try an in-house ad. Frequency 0 makes
     * every call a network call. color is passed on as the drawable resource for the dialog logo.
     */
    public void requestInterstitial(int color, final Context context,ActionCallback callback,
                                    String platform, int frequency) {

        closeCallback = callback;

        callCount++;

         // With ads switched off globally the caller continues at once; callCount has already been
         // advanced.
         if(AdManager.adShowStatus == 0) {
             if(closeCallback!=null) {
                 closeCallback.onAction();
                 closeCallback = null;
             }
            return;
        }

        if(frequency == 0 || callCount%frequency == 0) {

            showCycle++;

            // Mode 0 uses the platform sequence as given; mode 1 puts one alternating platform
            // first and the rest of the sequence after it.
            int interstiHowShowStatus = AdManager.prefs.getInt("app_howShowAdInterstitial",0);
            String interstiAdPlatformSequence = AdManager.prefs.getString("app_adPlatformSequenceInterstitial","");
            String interstiAlternateAdShow = AdManager.prefs.getString("app_alernateAdShowInterstitial","");

            // A non-empty platform argument overrides the stored sequence and forces plain
            // sequence mode; it may itself be a comma list.
            if(!platform.isEmpty()) {

                interstiAdPlatformSequence = platform;
                interstiHowShowStatus = 0;

            }

            // A fresh list per request drops anything left over from an earlier request.
            platformName = new ArrayList<>();

    if(interstiHowShowStatus == 0 &&
            !interstiAdPlatformSequence.isEmpty()) {

                String[] interstiPlatformSequenceArray = interstiAdPlatformSequence.split(",");

                for (int i = 0; i < interstiPlatformSequenceArray.length; i++) {

                    platformName.add(interstiPlatformSequenceArray[i]);

                }

            } else if(interstiHowShowStatus == 1 &&
                !interstiAlternateAdShow.isEmpty()) {

                String[] interstiAlternateAdShowArray = interstiAlternateAdShow.split(",");
                String[] interstiPlatformSequenceArray = interstiAdPlatformSequence.split(",");

                for (int i = 0; i <= 10; i++) {
                    // Alternate mode puts one platform first, chosen by showCycle.
                    // Example: alternates "Admob,Facebookaudiencenetwork" with index 3 pick entry
                    // 1.
                    if ((showCycle % interstiAlternateAdShowArray.length == i)) {
                        platformName.add(interstiAlternateAdShowArray[i]);
                    }
                }

                // Adds the rest of the sequence in order, skipping the entry already at the head.
                // Example: alternates Admob,Facebookaudiencenetwork, sequence
                // Admob,Facebookaudiencenetwork,MyCustomAds and showCycle 1 give
                // Facebookaudiencenetwork, Admob, MyCustomAds.
                for (int i = 0; i < interstiPlatformSequenceArray.length; i++) {
                    if (platformName.size() != 0 && !platformName.get(0).equals(interstiPlatformSequenceArray[i])) {
                        platformName.add(interstiPlatformSequenceArray[i]);
                    }
                }

            } else {

                // With no usable settings the caller is released and the list stays empty, so
                // nothing is shown.
                if(closeCallback!=null) {
                    closeCallback.onAction();
                    closeCallback = null;
                }

            }
            if (platformName.size() != 0) {
                showInterstitial(color, platformName.get(0), context);
            }
        } else {

            // Calls between network turns may show an in-house interstitial when
            // AdManager.customAdsInterstitial is "1"; CustomIntAds_Activity receives the pending
            // callback.
            if(AdManager.customAdsInterstitial.equals("1")) {

                AdItem adItem = AdManager.getInstance(activity).pickAdItem("Interstitial");
                if(adItem!=null) {
                    try {
                        CustomIntAds_Activity.showAd(activity,closeCallback,adItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if(closeCallback!=null) {
                        closeCallback.onAction();
                        closeCallback = null;
                    }
                }

            } else {
                if(closeCallback!=null) {
                    closeCallback.onAction();
                    closeCallback = null;
                }
            }


        }


    }

    /**
     * Tries one platform. It returns early only when an ad is shown or handed off, or when the
     * in-house switch is "na". Every other path, including an ad that is not yet loaded, falls
     * through to advanceQueue so the next platform is tried, after starting a reload for the one
     * that had nothing ready.
     */
    public final void showInterstitial(int color,String platform,Context context) {

        loadingDialog = new Dialog(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(R.layout.fb_ad_progress_dialog,null);
        loadingDialog.setContentView(dialogView);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView logo = dialogView.findViewById(R.id.iv_logo);
        // The color argument is used as a drawable resource id here.
        logo.setImageResource(color);

        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        if(platform.equals("Admob") && AdManager.admobShowStatus == 1) {

            com.google.android.gms.ads.interstitial.InterstitialAd mAdmobInterstitialAd = admobInterstitialAd;

            if (mAdmobInterstitialAd != null) {

                if (AdManager.dialogBeforeAdShow == 1) {
                    loadingDialog.show();

                    // The two-second timer only delays the ad behind the dialog; its ticks do
                    // nothing.
                    new CountDownTimer(2000, 10) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            loadingDialog.dismiss();

                            admobInterstitialAd.show((Activity) context);
                        }
                    }.start();

                } else {

                    mAdmobInterstitialAd.show((Activity) context);

                }
                // The queue is not advanced here; the callback is released later, when the ad is
                // dismissed.
                return;

            } else {

                // No ad is ready, so a reload starts (for id type 2 the queue restarts first) and
                // control falls through to the next platform.
                if(AdManager.admobLoadAdIdsType == 2) {
                    admobIid = resolveAdId("Admob", "I", "First");
                }

                if (!admobIid.isEmpty()) {
                    loadAdmob((Activity) context, admobIid);
                }
            }

        } else if(platform.equals("Facebookaudiencenetwork") && AdManager.facebookShowStatus == 1) {

            InterstitialAd facebookInterstitialAd;
            // A null Facebook ad means no load was ever started; that case falls straight through
            // to the next platform.
            if ((facebookInterstitialAd = this.facebookInterstitialAd) != null) {

                if (facebookInterstitialAd.isAdLoaded()) {

                    if (AdManager.dialogBeforeAdShow == 1) {

                        loadingDialog.show();
                        new CountDownTimer(2000, 100) {
                            @Override
                            public void onTick(long l) {
                            }

                            @Override
                            public void onFinish() {
                                loadingDialog.dismiss();

                                InterstitialAdManager.this.facebookInterstitialAd.show();
                            }
                        }.start();

                    } else {
                        facebookInterstitialAd.show();

                    }
                    return;

                } else {

                    if(AdManager.facebookLoadAdIdsType == 2) {
                        facebookId = resolveAdId("Facebookaudiencenetwork", "I", "First");
                    }

                    loadFacebook((Activity) context,facebookId);

                }
            }
        } else if(platform.equals("MyCustomAds")
                && AdManager.customAdsShowStatus == 1) {

            // The third Admob interstitial id doubles as a switch: "na" in any letter case
            // releases the caller directly and skips any remaining platforms.
            if(AdManager.admobInterstitialIds[2].
                    equalsIgnoreCase("na")) {

                clearCallback();
                return;

            } else {

                Objects.requireNonNull(getInstance(activity));

                List<AdItem> adItemList = AdManager.adList;

                // The in-house list is rebuilt from the Advertise_List JSON in the ad_pref
                // preferences only when the cached AdManager.adList is empty. A missing or empty
                // string makes the JSONArray constructor throw, so the list stays empty and
                // parsing is tried again on the next call.
                if(adItemList.size() == 0) {

                    ArrayList<AdItem> adItemArrayList = new ArrayList<>();

                    SharedPreferences sp = activity.getSharedPreferences("ad_pref",
                            Context.MODE_PRIVATE);
                    try {
                        JSONArray advertiseArray = new JSONArray(sp.getString("Advertise_List",""));
                        for (int i = 0; i < advertiseArray.length(); i++) {
                            JSONObject aObj = advertiseArray.getJSONObject(i);

                            AdItem adObj = new AdItem();
                            // The value is discarded, but a missing or non-numeric ad_id still
                            // throws and ends the parse, keeping the entries built before it.
                            aObj.getInt("ad_id");
                            String app_name = aObj.getString("app_name");

                            adObj.appName = app_name;

                            String app_packageName = aObj.getString("app_packageName");
                            adObj.packageName = app_packageName;

                            String app_logo = aObj.getString("app_logo");
                            adObj.appLogo = app_logo;

                            String app_banner = aObj.getString("app_banner");
                            adObj.appBanner = app_banner;

                            String app_shortDecription = aObj.getString("app_shortDecription");
                            adObj.shortDescription = app_shortDecription;

                            String app_rating = aObj.getString("app_rating");
                            adObj.rating = app_rating;

                            String app_download = aObj.getString("app_download");
                            adObj.download = app_download;

                            String app_AdFormat = aObj.getString("app_AdFormat");
                            adObj.adFormat = app_AdFormat;

                            adItemArrayList.add(adObj);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AdManager.adList = adItemArrayList;
                    adItemList = adItemArrayList;

                }

                AdItem adItem = null;

                ArrayList<Object> list = new ArrayList<>();
                // Keeps only items whose comma-separated adFormat contains the exact entry
                // "Interstitial".
                if (adItemList.size() != 0) {
                    for (int i = 0; i < adItemList.size(); i++) {
                        if (!adItemList.get(i).adFormat.isEmpty()) {
                            List<String> itemSlN =
                                    Arrays.asList(adItemList.get(i).adFormat.split(","));
                            if (itemSlN.contains("Interstitial")) {
                                list.add(adItemList.get(i));
                            }
                        }
                    }
                }

                // Picks entry interstitialShownCount modulo the number of matching items; for
                // example, count 5 with 3 items picks index 2. The loop's extra final index never
                // matches.
                int listCount = AdManager.interstitialShownCount;

                if (list.size() != 0) {
                    for (int i = 0; i <= list.size(); i++) {
                        if (listCount % list.size() == i) {
                            // found a match
                            adItem = (AdItem) list.get(i);
                        }
                    }
                }

                if(adItem!=null) {
                    try {

                        // The in-house activity takes over the callback, so the queue is not
                        // advanced.
                        CustomIntAds_Activity.showAd(activity,closeCallback,adItem);
                        return;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }

        // Reached whenever this platform could not show anything, including an unknown name or a
        // platform that is switched off.
        advanceQueue(color,context);

    }

    /**
     * Drops the platform just tried and moves to the next. When none remain, the caller is
     * released so it is not left waiting. Each platform tried adds one level of recursion through
     * showInterstitial.
     */
    public final void advanceQueue(int color, Context context) {
        if(platformName.size() != 0) {
            platformName.remove(0);

            if (platformName.size() != 0) {
                showInterstitial(color, platformName.get(0),context);
            } else {
                clearCallback();
            }
        } else {
            clearCallback();

        }
    }

    /**
     * Runs and clears the pending callback, so a second call does nothing.
     */
    public void clearCallback() {
        if(closeCallback!=null) {
            closeCallback.onAction();
            closeCallback = null;
        }
    }

    /**
     * Returns the next id in round-robin order for a network and format, persisting a counter per
     * format. The counter is incremented before choosing, and empty slots are skipped. Example:
     * stored count 4 and three non-empty ids give count 5, and 5 % 3 = 2 picks the third id. An
     * unknown network or format keeps five empty slots, so the result is empty.
     */
    public final String pickAdId(String adType, String adFormat) {

        SharedPreferences.Editor editor = AdManager.prefs.edit();

        String[] rArray = new String[]{"", "", "", "", ""};

        int count = 0;

        if(adType.equals("Admob")) {

            if(adFormat.equals("B")) {

                rArray = AdManager.admobBannerIds;
                count = AdManager.prefs.getInt("count_admob_B", 0);
                editor.putInt("count_admob_B", ++count);

            } else if(adFormat.equals("I")) {

                rArray = AdManager.admobInterstitialIds;
                count = AdManager.prefs.getInt("count_admob_I", 0);
                editor.putInt("count_admob_I", ++count);

            } else if(adFormat.equals("N")) {

                rArray = AdManager.admobNativeIds;
                count = AdManager.prefs.getInt("count_admob_N", 0);
                editor.putInt("count_admob_N", ++count);
            }

        } else if(adType.equals("Facebookaudiencenetwork")) {

            if(adFormat.equals("B")) {

                rArray = AdManager.facebookBannerIds;
                count = AdManager.prefs.getInt("count_facebook_B", 0);
                editor.putInt("count_facebook_B", ++count);

            } else if(adFormat.equals("I")) {

                rArray = AdManager.facebookInterstitialIds;
                count = AdManager.prefs.getInt("count_facebook_I", 0);
                editor.putInt("count_facebook_I", ++count);

            } else if(adFormat.equals("N")) {

                rArray = AdManager.facebookNativeIds;
                count = AdManager.prefs.getInt("count_facebook_N", 0);
                editor.putInt("count_facebook_N", ++count);

            } else if (adFormat.equals("NB")) {

                rArray = AdManager.facebookNativeBannerIds;
                count = AdManager.prefs.getInt("count_facebook_NB", 0);
                editor.putInt("count_facebook_NB", ++count);

            }

        }

        // commit writes synchronously, so the advanced counter is stored before the id is used.
        editor.commit();

        ArrayList<String> rList = new ArrayList<>();
        for (int i = 0; i < rArray.length; i++) {
            if (!rArray[i].isEmpty()) {
                rList.add(rArray[i]);
            }
        }

        String aId = "";

        if(rList.size()!=0) {

            // Only remainders 0 to 4 are mapped to positions; any higher remainder returns an
            // empty string.
            if (count % rList.size() == 0) {
                aId = rList.get(0);
            } else if (count % rList.size() == 1) {
                aId = rList.get(1);
            } else if (count % rList.size() == 2) {
                aId = rList.get(2);
            } else if (count % rList.size() == 3) {
                aId = rList.get(3);
            } else if (count % rList.size() == 4) {
                aId = rList.get(4);
            }
        }

        return aId;
    }

    /**
     * Maintains a persisted queue of fallback interstitial ids. "First" returns the starting id
     * and stores the ids after it. "Next" returns the head of the stored queue and stores the
     * rest, giving an empty string once the queue is empty. Example: queue "b,c" gives b and
     * leaves "c", then c and leaves "", then "". Other networks, formats or modes return an empty
     * string.
     */
    public final String resolveAdId(String adType, String adFormat, String mode) {

        String aId = "";

        if(mode.equals("First")) {

            SharedPreferences.Editor editor = AdManager.prefs.edit();

            String[] rArray;

            if(adType.equals("Admob")) {

                if (adFormat.equals("I")) {

                    rArray = AdManager.admobInterstitialIds;
                    // First starts Admob at index 1 and Facebook at index 0, their first configured
                    // ids. It stores every non-empty id after that one as the queue that Next
                    // consumes.
                    aId = rArray[1];

                    editor.putString("ADMOB_I", joinIds(Arrays.copyOfRange(rArray, 1, rArray.length)));

                }

            } else if(adType.equals("Facebookaudiencenetwork")) {

                if (adFormat.equals("I")) {

                    rArray = AdManager.facebookInterstitialIds;
                    aId = rArray[0];

                    editor.putString("FACEBOOK_I", joinIds(rArray));

                }


            }

            editor.commit();

        } else if(mode.equals("Next")) {

            SharedPreferences.Editor editor = AdManager.prefs.edit();

            String[] rArray;

            if(adType.equals("Admob")) {

                if (adFormat.equals("I")) {

                    String razList = AdManager.prefs.getString("ADMOB_I", "");
                    if (!razList.isEmpty()) {
                        rArray = razList.split(",");
                        aId = rArray[0];

                        editor.putString("ADMOB_I", joinIds(rArray));

                    }

                }

            } else if(adType.equals("Facebookaudiencenetwork")) {

                if (adFormat.equals("I")) {

                    String razList = AdManager.prefs.getString("FACEBOOK_I", "");
                    if (!razList.isEmpty()) {
                        rArray = razList.split(",");
                        aId = rArray[0];

                        editor.putString("FACEBOOK_I", joinIds(rArray));

                    }

                }

            }

            editor.commit();

        }

        return aId;

    }

    // Joins the non-empty ids after the first entry, separated by commas.
    public final String joinIds(String[] rArray) {
        String un = "";
        // Starting at index 1 makes each Next call store the queue without the head it just
        // returned.
        for (int i = 1; i < rArray.length; i++) {
            if (!rArray[i].isEmpty()) {
                if (un.isEmpty()) {
                    un = rArray[i];
                } else {
                    un += "," + rArray[i];
                }
            }
        }
        return un;
    }

    /**
     * Carries the manager and activity into InterstitialCallback2 so a dismissed Admob ad can be
     * reloaded on that activity.
     */
    static class AdLoadListener {
        final InterstitialAdManager manager;
        final Activity activity;

        AdLoadListener(InterstitialAdManager manager, Activity activity) {
            this.manager = manager;
            this.activity = activity;
        }
    }
}
