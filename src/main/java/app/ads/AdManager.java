/*
 * Loads ad settings from JSON cached in SharedPreferences under "response", spreads them over
 * static fields and preference keys, and serves interstitial, app-open and native ads from AdMob,
 * Audience Network and a stored list of house ads. A show request turns the configured sequence or
 * alternate list into a queue of platform names. Each handler then shows a ready ad, or starts an
 * asynchronous load for later, or falls through tryNextInterstitial or tryNextNative to the next
 * name. Interstitial and app-open requests finish by running the static adCallback, either here or
 * in the ad screen it is handed to, and the callback is cleared after it fires. Ad ids come from
 * per-format rotation counters saved in preferences (mode 0) or from a saved comma list walked in
 * order (mode 2). Because activity, prefs, the callback and all counters are static, getInstance
 * or the constructor must run first, and loadSettingsAndInit must run before either SDK is
 * started.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.personal.adsdk.CustomAppOpenAds_Activity;
import com.personal.adsdk.CustomIntAds_Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import ad.loading.AdClientFactory;
import ad.loading.AdListenerWrapper;
import ad.loading.AdapterCreator;
import ad.loading.AdapterSetup;
import ad.loading.ClientRegistry;
import ad.loading.FeatureFlag;
import ad.loading.FeatureFlags;
import ad.loading.FlagRegistry;
import ad.loading.InitCompleteReporter;
import ad.loading.LoadedListenerWrapper;
import ad.loading.LoaderBuilderFactory;
import ad.loading.MainThread;
import ad.loading.MobileAdsCore;
import ad.loading.NativeAdLoaderClient;
import ad.loading.NativeAdOptionsWrapper;
import ad.loading.NativeLoadTarget;
import ad.loading.NativeLoaderBuilder;
import ad.loading.PendingStatusReporter;
import ad.loading.RequestMapper;
import ad.loading.RequestParcel;
import ad.loading.RequestParcelBuilder;
import ad.loading.SdkInitializationStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tool.video.videoprojectorsimulator.R;

/**
 * getInstance hands out one shared instance. Nearly all configuration, counters, the current
 * activity and the pending callback are static, so an instance built directly with new shares and
 * overwrites the same state.
 */
public class AdManager {
    /**
     * The preferences file named after the app package. It holds the cached "response", the parsed
     * settings, the rotation counters and the saved id lists. The app lists and house ads come
     * from a separate "ad_pref" file.
     */
    public static SharedPreferences prefs;
    /**
     * The current activity, used to inflate views, read preferences and start house ad screens.
     * getInstance replaces it on every call, so it must be the live activity.
     */
    public static Activity activity;
    /**
     * The action waiting for an ad flow to finish. Each show call overwrites it. Every completion
     * path calls onAction and then sets it to null, so a second completion finds null and does
     * nothing.
     */
    public static ActionCallback adCallback;
    public static AdManager instance;
    /**
     * Starts at -1 because showBannerAd increments it before use, so the first native request uses
     * alternate index 0.
     */
    public static int nativeAdCount = -1;
    /**
     * showInterstitial pre-increments this, so the first call sees 0. Zero is a multiple of any
     * step, so the first interstitial request always goes through the platform queue.
     */
    public static int interstitialShowCount = -1;
    /**
     * Advances only on platform-queue calls and selects the head of the alternate list. Starting
     * at -1 makes the first such call use entry 0.
     */
    public static int interstitialAlternateIndex = -1;

    public static String privacyPolicyLink = "";
    public static String accountLink = "";
    /**
     * Copied from APP_SETTINGS by parseSettings. A value of 1 makes loadSettingsAndInit check the
     * version list for an update prompt.
     */
    public static int updateAppDialogStatus = 0;

    /**
     * A value of 1 shows the progress dialog for two seconds before a ready interstitial is
     * displayed. Any other value shows the ad at once.
     */
    public static int dialogBeforeAdShow = 0;
    public static int redirectOtherAppStatus = 0;
    /**
     * Defaults to 1, but parseSettings sets it to 0 when the key is missing. At 0, every show
     * method runs its callback immediately and shows no ad.
     */
    public static int adShowStatus = 1;
    /**
     * Both click counts are stored one higher than the configured value unless that value is 0;
     * see parseSettings.
     */
    public static int mainClickCntSwAd = 0;
    public static int innerClickCntSwAd = 0;


    /**
     * Each array has six slots. parseSettings fills AdMob ids from index 1 upward and leaves index
     * 0 empty. getRotatingAdId skips empty slots, so unfilled slots are never chosen.
     */
    public static String[] admobBannerIds = {"", "", "", "", "", ""};
    public static String[] admobInterstitialIds = {"", "", "", "", "", ""};
    public static String[] admobNativeIds = {"", "", "", "", "", ""};
    /**
     * Only slots 1 and 2 are filled. If slot 1 is "na" in any case, showAppOpenAd turns app-open
     * ads off.
     */
    public static String[] appOpenIds = {"", "", ""};

    /**
     * parseSettings fills only slot 0 of each Audience Network array, so rotation over these
     * arrays has at most one active id.
     */
    public static String[] facebookInterstitialIds = {"", "", "", "", "", ""};

    public static String[] facebookBannerIds = {"", "", "", "", "", ""};
    public static String[] facebookNativeBannerIds = {"", "", "", "", "", ""};
    public static String[] facebookNativeIds = {"", "", "", "", "", ""};

    /**
     * These link, image and switch strings are copied from APP_SETTINGS by parseSettings. A key
     * that is absent becomes the empty string and replaces the default.
     */
    public static String qurekaLinkButton="0";
    public static String qurekaLink="";
    public static String qurekaImage="";

    public static String preadChampLinkButton="0";
    public static String preadChampLink="";
    public static String preadChampImage="";

    public static String mglLinkButton="0";
    public static String mglLink="";
    public static String mglImage="";

    public static String qurekaHeader="0";
    public static String qurekaHeaderLink="";
    public static String headerImage="";

    /**
     * These default to "1" only until parseSettings runs; after that, a missing key gives "".
     */
    public static String splashScreen  ="1";
    public static String exitScreen  ="1";
    public static String extraScreen1  ="1";
    public static String extraScreen2 = "1";

    /**
     * When this is "1", showInterstitial offers a house interstitial on the calls that fall
     * between step multiples.
     */
    public static String customAdsInterstitial = "1";

    /**
     * A value of 1 enables a platform both in the show handlers and in SDK start-up in
     * loadSettingsAndInit. Any other value makes the handlers skip to the next queued platform.
     */
    public static int admobShowStatus = 0;
    public static int facebookShowStatus = 0;
    public static int customAdsShowStatus = 0;

    /**
     * A mode other than 0 or 2 uses the placement passed to the load methods unchanged.
     */
    public static int admobLoadAdIdsType = 0; // 0 ROTATE, 2 SEQUENCE WISE
    public static int facebookLoadAdIdsType = 0; // 0 ROTATE, 2 SEQUENCE WISE

    /**
     * House ads, parsed lazily by pickAdItem from "Advertise_List". The list is reloaded only
     * while it is empty, so newly stored data is not seen once it has entries.
     */
    public static List<AdItem> adList = new ArrayList<>();

    /**
     * Rotation counters for pickAdItem: the pick for a format is the count modulo the number of
     * matching items.
     */
    public static int nativeAdShownCount=0;
    public static int interstitialShownCount=0;
    public static int appOpenShownCount=0;

    /**
     * Non-null only after a successful load. A failed load sets it back to null, so
     * showInterstitialWithDialog starts a new load instead of showing.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;

    /**
     * Native ids for the current request, set by showBannerAd. showNativeAd may swap them for
     * rotated ids. An AdMob value of "na" blocks house native ads.
     */
    public String admobNativeId;
    public String facebookNativeId;

    /**
     * Replaced on every loadFacebookInterstitial call, and shown only when isAdLoaded reports
     * true.
     */
    public InterstitialAd facebookInterstitial;
    /**
     * Rebuilt on every showInterstitialWithDialog call, even when it is never shown.
     */
    public Dialog progressDialog;

    /**
     * The last ids requested. reloadAds compares against them to avoid loading the same id twice
     * in a row.
     */
    public String admobInterstitialPlacement = "";
    public String facebookInterstitialPlacement = "";
    /**
     * Platform names for the current request. Index 0 is the platform being tried, and the tryNext
     * methods drop it and move on. Each show request replaces the list, so a new request abandons
     * the old fallback chain.
     */
    public ArrayList<String> nativeAdQueue = new ArrayList<>();
    public ArrayList<String> interstitialAdQueue = new ArrayList<>();

    /**
     * Points the statics at this activity and its preferences, resets every rotation counter and
     * applies any cached settings. The field defaults therefore hold only when nothing is cached.
     */
    public AdManager(Activity activity) {
        AdManager.activity = activity;
        prefs = activity.getSharedPreferences(activity.getPackageName(), 0);
        String responseText = prefs.getString("response", "");

        SharedPreferences.Editor editor = prefs.edit();

        // Resetting to 0 means the next getRotatingAdId call counts 1. With three active ids, 1 %
        // 3 selects the second id first.
        editor.putInt("count_admob_B", 0);
        editor.putInt("count_admob_I", 0);
        editor.putInt("count_admob_N", 0);

        editor.putInt("count_facebook_B", 0);
        editor.putInt("count_facebook_NB", 0);
        editor.putInt("count_facebook_I", 0);
        editor.putInt("count_facebook_N", 0);

        // commit writes synchronously, so the reset counters are in place before any rotation
        // reads them.
        editor.commit();

        // Malformed JSON is swallowed, and all fields keep their defaults. parseSettings catches
        // its own errors, which can leave fields partly updated.
        if (!responseText.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(responseText);
                parseSettings(jsonObject);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Re-applies the cached settings with fresh counters, then reports one launch outcome:
     * redirect, update or continue. The callback must be a LaunchCallbacks, because the redirect,
     * update and continue casts are outside any catch. When no response is cached, none of these
     * callbacks run and neither SDK is started.
     */
    public void loadSettingsAndInit(AdCallbacks callback, int currentVersionCode) {
        String responseText = prefs.getString("response", "");

        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("count_admob_B", 0);
        editor.putInt("count_admob_I", 0);
        editor.putInt("count_admob_N", 0);

        editor.putInt("count_facebook_B", 0);
        editor.putInt("count_facebook_NB", 0);
        editor.putInt("count_facebook_I", 0);
        editor.putInt("count_facebook_N", 0);

        editor.commit();

        if (!responseText.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(responseText);
                parseSettings(jsonObject);
                // If EXTRA_DATA is missing, or the callback has the wrong type at this point, the
                // error is swallowed and only onExtraData is skipped.
                try {
                    ((LaunchCallbacks) callback).onExtraData(jsonObject.getJSONObject("EXTRA_DATA"));

                }catch (Exception e)
                {
                }
            } catch (Exception e) {
            }

            // Redirect takes priority over the update check, and on this path neither SDK is
            // initialized.
            if (redirectOtherAppStatus == 1) {
                String newPackageName = prefs.getString("app_newPackageName", "");
                ((LaunchCallbacks) callback).onRedirectApp(newPackageName);

            } else {

                // Both the parsed field and the stored preference must be 1. parseSettings writes
                // both from the same key, so they normally agree.
                if (updateAppDialogStatus == 1) {

                    int updateAvailable = 0;
                    if (prefs.getInt("app_updateAppDialogStatus", 0) == 1) {
                        try {
                            String versionCodes = prefs.getString("app_versionCode", "");
                            // The stored list is comma-separated and matched as exact strings.
                            // With "12,13" and version code 13 an update is offered, but "12, 13"
                            // would not match 13 because of the space.
                            String[] codeVersions = versionCodes.split(",");

                            if (Arrays.asList(codeVersions).contains("" + currentVersionCode)) {
                                updateAvailable = 1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (updateAvailable != 0) {
                        // The update target is built from this app's own package name, not from
                        // app_newPackageName.
                        String newPackageName = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                        ((LaunchCallbacks) callback).onUpdateApp(newPackageName);

                        // Returning here skips onContinue and SDK start-up.
                        return;
                    }
                }

                ((LaunchCallbacks) callback).onContinue(); // continue

                // onContinue has already run at this point, so SDK start-up begins after the
                // caller has been told to proceed.
                if (admobShowStatus == 1) {
                    // Initializes the Mobile Ads SDK once and registers the listener
                    Activity context = activity;
                    NoOpAdListener initListener = new NoOpAdListener();
                    MobileAdsCore mobileAds = MobileAdsCore.getInstance();
                    // Under the lock there are three cases. A call during start-up only queues its
                    // listener. A call after start-up only reads the status. Only the first call
                    // marks start-up in progress and sets up adapters, settings and feature flags.
                    synchronized (mobileAds.lock) {
                        if (mobileAds.initializing) {
                            MobileAdsCore.getInstance().initListeners.add(initListener);
                        } else if (mobileAds.initialized) {
                            mobileAds.getInitializationStatus();
                        } else {
                            mobileAds.initializing = true;
                            MobileAdsCore.getInstance().initListeners.add(initListener);
                            if (context == null) {
                                throw new IllegalArgumentException("Context cannot be null.");
                            }
                            try {
                                if (AdapterSetup.instance == null) {
                                    AdapterSetup.instance = new AdapterSetup();
                                }
                                AdapterSetup.instance.setUp(context, null);
                                mobileAds.createSettingManager(context);
                                mobileAds.settingManager.setInitListener(new InitCompleteReporter(mobileAds));
                                mobileAds.settingManager.setAdapterCreator(new AdapterCreator());
                                mobileAds.settingManager.initialize();
                                mobileAds.settingManager.attachContext(null, ObjectWrapper.wrap(null));
                                Objects.requireNonNull(mobileAds.testDeviceIds);
                                Objects.requireNonNull(mobileAds.testDeviceIds);
                                FeatureFlags.load(context);
                                FeatureFlag<Boolean> flag = FeatureFlags.waitForInitialization;
                                if (!FlagRegistry.instance.reader.get(flag).booleanValue() && !mobileAds.getVersionString().endsWith("0")) {
                                    mobileAds.initStatus = new SdkInitializationStatus(mobileAds);
                                    MainThread.handler.post(new PendingStatusReporter(mobileAds, initListener));
                                }
                            } catch (RemoteException e) {
                            }
                        }
                    }
                }

                // Audience Network is started independently of AdMob and is gated only by its own
                // show status.
                if (facebookShowStatus == 1) {

                    AudienceNetworkAds.initialize(activity);
                    AdSettings.addTestDevice("HASHED ID");
                }
            }
        }
    }

    /**
     * The activity is replaced on every call, but the constructor runs only on the first. Counters
     * are therefore reset and settings parsed once per process, unless loadSettingsAndInit runs
     * again.
     */
    public static AdManager getInstance(Activity activity) {
        AdManager.activity = activity;
        if (instance == null) {
            instance = new AdManager(activity);
        }
        return instance;
    }

    /**
     * Builds the exit-screen app list from the "MORE_APP_EXIT" JSON array in "ad_pref", skipping
     * this app's own package. An empty or invalid string yields an empty list. An entry missing
     * any key stops the loop but keeps the entries already added.
     */
    public ArrayList<AppItem> getMoreAppsExit() {

        ArrayList<AppItem> moreApps = new ArrayList<>();

        SharedPreferences prefs = activity.getSharedPreferences("ad_pref", 0);

        try {
            String jsonMoreApps = prefs.getString("MORE_APP_EXIT", "");

            JSONArray moreAppsArray = new JSONArray(jsonMoreApps);
            for (int i = 0; i < moreAppsArray.length(); i++) {
                JSONObject moreAppObj = moreAppsArray.getJSONObject(i);
                if (!moreAppObj.getString("app_packageName").equals(activity.getPackageName())) {
                    String app_id = moreAppObj.getString("app_id");
                    String app_name = moreAppObj.getString("app_name");
                    String app_packageName = moreAppObj.getString("app_packageName");
                    String app_logo = moreAppObj.getString("app_logo");
                    String app_right = moreAppObj.getString("app_status");

                    // The rating and size are random display values. The rating falls in about
                    // [4.3, 5.09) and keeps its first three characters, so 4.7312 shows "4.7". The
                    // size falls in about [4.3, 12.09), so 6.418 shows "6.4 MB".
                    String app_ratings = "" + (Math.random() * 0.7899999618530273 + 4.300000190734863);
                    app_ratings = app_ratings.substring(0, 3);
                    String app_download = "" + (Math.random() * 7.789999961853027 + 4.300000190734863);
                    app_download = app_download.substring(0, 3) + " MB";

                    String appUrl = moreAppObj.getString("app_packageName");

                    // An app counts as installed when the package manager knows the package; a
                    // NameNotFoundException marks it as not installed.
                    Boolean isInstalled = true;
                    try {
                        activity.getPackageManager().getApplicationInfo(appUrl, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        isInstalled = false;
                    }

                    moreApps.add(new AppItem(app_id, app_name, app_packageName, app_logo, app_right, app_ratings, app_download, isInstalled));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return moreApps;
    }

    /**
     * Uses the same parsing, random display values and installed check as getMoreAppsExit, but
     * reads from "MORE_APP_SPLASH".
     */
    public ArrayList<AppItem> getMoreAppsSplash() {

        ArrayList<AppItem> moreApps = new ArrayList<>();

        SharedPreferences prefs = activity.getSharedPreferences("ad_pref", 0);

        try {
            String jsonMoreApps = prefs.getString("MORE_APP_SPLASH", "");

            JSONArray moreAppsArray = new JSONArray(jsonMoreApps);
            for (int i = 0; i < moreAppsArray.length(); i++) {
                JSONObject moreAppObj = moreAppsArray.getJSONObject(i);
                if (!moreAppObj.getString("app_packageName").equals(activity.getPackageName())) {
                    String app_id = moreAppObj.getString("app_id");
                    String app_name = moreAppObj.getString("app_name");
                    String app_packageName = moreAppObj.getString("app_packageName");
                    String app_logo = moreAppObj.getString("app_logo");
                    String app_right = moreAppObj.getString("app_status");

                    String app_ratings = "" + (Math.random() * 0.7899999618530273 + 4.300000190734863);
                    app_ratings = app_ratings.substring(0, 3);
                    String app_download = "" + (Math.random() * 7.789999961853027 + 4.300000190734863);
                    app_download = app_download.substring(0, 3) + " MB";

                    String appUrl = moreAppObj.getString("app_packageName");

                    Boolean isInstalled = true;
                    try {
                        activity.getPackageManager().getApplicationInfo(appUrl, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        isInstalled = false;
                    }

                    moreApps.add(new AppItem(app_id, app_name, app_packageName, app_logo, app_right, app_ratings, app_download, isInstalled));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return moreApps;
    }


    /**
     * step spaces out platform ads. With step 3, counts 0, 3 and 6 go through the platform queue,
     * while 1, 2, 4 and 5 try a house interstitial instead. Step 0 sends every call to the queue.
     */
    public void showInterstitial(final int adIcon, final Context context, final ActionCallback actionCallback, String platformSequence, int step) {
        adCallback = actionCallback;
        int showCount = ++interstitialShowCount;
        // With ads off, the callback runs at once, although the show count has already advanced.
        if (adShowStatus == 0) {
            actionCallback.onAction();
            adCallback = null;
            return;
        }
        if (step == 0 || showCount % step == 0) {
            interstitialAlternateIndex++;

            int howShowAdInterstitial = prefs.getInt("app_howShowAdInterstitial", 0); // 0 SEQUENCE, 1 ALTERNATE
            String app_adPlatformSequenceInterstitial = prefs.getString("app_adPlatformSequenceInterstitial", "");
            String alternateAdShow = prefs.getString("app_alernateAdShowInterstitial", "");

            // A non-empty platformSequence replaces the configured order for this call and forces
            // sequence mode.
            if (!platformSequence.isEmpty()) {
                howShowAdInterstitial = 0;
                app_adPlatformSequenceInterstitial = platformSequence;
            }


            interstitialAdQueue = new ArrayList<>();

            // Sequence mode queues the names in order; for example, "Admob,MyCustomAds" gives
            // [Admob, MyCustomAds].
            if (howShowAdInterstitial == 0 && !app_adPlatformSequenceInterstitial.isEmpty()) {
                String[] adpsArray = app_adPlatformSequenceInterstitial.split(",");
                for (int i = 0; i < adpsArray.length; i++) {
                    interstitialAdQueue.add(adpsArray[i]);
                }
            } else if (howShowAdInterstitial == 1 && !alternateAdShow.isEmpty()) {
                // Alternate mode puts entry interstitialAlternateIndex % length first, and the
                // loop covers lists of up to eleven entries. The sequence names are then appended,
                // skipping any equal to the head. Example: alternate "Admob,MyCustomAds" at index
                // 1 gives head MyCustomAds, then sequence "Admob,MyCustomAds" adds Admob, giving
                // [MyCustomAds, Admob].
                String[] alArray = alternateAdShow.split(",");
                for (int i = 0; i <= 10; i++) {
                    if (interstitialAlternateIndex % alArray.length == i) {
                        interstitialAdQueue.add(alArray[i]);
                    }
                }
                String[] adpsArray = app_adPlatformSequenceInterstitial.split(",");
                for (int i = 0; i < adpsArray.length; i++) {
                    if (interstitialAdQueue.size() != 0 && !interstitialAdQueue.get(0).equals(adpsArray[i])) {
                        interstitialAdQueue.add(adpsArray[i]);
                    }
                }
            } else {
                // Neither mode is usable, so the queue stays empty and the callback fires now.
                if (adCallback != null) {
                    adCallback.onAction();
                    adCallback = null;
                }
            }

            // Only the head is tried here; later entries are reached through tryNextInterstitial.
            if (interstitialAdQueue.size() != 0) {
                showInterstitialWithDialog(adIcon, interstitialAdQueue.get(0), context);
            }
        } else {
            // Between step multiples, only a house ad is tried. CustomIntAds_Activity receives the
            // callback, so this method returns without firing it.
            if (customAdsInterstitial.equals("1")) {
                AdManager adManager = AdManager.getInstance(activity);
                AdItem adItem = adManager.pickAdItem("Interstitial");
                if (adItem != null) {
                    try {
                        CustomIntAds_Activity.showAd(activity, adCallback, adItem);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    return;
                }else{
                    if (adCallback != null) {
                        adCallback.onAction();
                        adCallback = null;
                    }
                }


            }else{
                if (adCallback != null) {
                    adCallback.onAction();
                    adCallback = null;
                }
            }
        }
    }

    /**
     * Tries one platform. It either shows a ready ad and stops, or starts a load for later and
     * falls through to tryNextInterstitial, because loads finish asynchronously and this call does
     * not wait. After a show, adCallback stays pending for the close path, such as
     * onInterstitialDismissed for Audience Network.
     */
    public final void showInterstitialWithDialog(int adIcon, String currentPlatform, Context context) {

        // The dialog is inflated with the app icon and a transparent window background. It is not
        // cancelable, so the two-second wait cannot be dismissed.
        progressDialog = new Dialog(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(R.layout.fb_ad_progress_dialog, null);
        progressDialog.setContentView(rootView);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView appicon = rootView.findViewById(R.id.iv_logo);
        appicon.setImageResource(adIcon);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // context is cast to Activity for both show and load, so it must be an Activity.
        if (currentPlatform.equals("Admob") && admobShowStatus == 1) {
            if (admobInterstitial != null) {
                if (dialogBeforeAdShow == 1) {
                    progressDialog.show();
                    // The timer runs for 2000 ms. Ticks are ignored, and only onFinish dismisses
                    // the dialog and shows the ad.
                    new CountDownTimer(2000 * 1, 10) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            progressDialog.dismiss();
                            admobInterstitial.show((Activity) context);
                        }
                    }.start();
                } else {
                    admobInterstitial.show((Activity) context);
                }

                return;
            } else {
                // No ad is ready. In mode 2 the saved AdMob list restarts from its first id;
                // otherwise the last placement is reused, and an empty one skips the load.
                if (admobLoadAdIdsType == 2) {
                    admobInterstitialPlacement = getNextAdId("Admob", "I", "First");
                }
                if (!admobInterstitialPlacement.isEmpty()) {
                    loadAdmobInterstitial((Activity) context, admobInterstitialPlacement);
                }
            }

        } else if (currentPlatform.equals("Facebookaudiencenetwork") && facebookShowStatus == 1) {
            // Requires both a created ad and isAdLoaded. A null ad falls straight through to the
            // next platform without starting a load.
            if (facebookInterstitial != null) {
                if (facebookInterstitial.isAdLoaded()) {
                    if (dialogBeforeAdShow == 1) {
                        progressDialog.show();
                        new CountDownTimer(2000 * 1, 100) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                progressDialog.dismiss();
                                facebookInterstitial.show();
                            }
                        }.start();
                    } else {
                        facebookInterstitial.show();
                    }
                    return;
                } else {
                    if (facebookLoadAdIdsType == 2) {
                        facebookInterstitialPlacement = getNextAdId("Facebookaudiencenetwork", "I", "First");
                    }
                    loadFacebookInterstitial((Activity) context, facebookInterstitialPlacement);
                }


            }

        } else if (currentPlatform.equals("MyCustomAds") && customAdsShowStatus == 1) {
            // House interstitials are gated by the first AdMob interstitial slot. If it is "na" in
            // any case, the whole chain ends with the callback instead of trying later platforms.
            if (!admobInterstitialIds[1].equalsIgnoreCase("na")) {
                AdManager adManager = AdManager.getInstance(activity);
                AdItem adItem = adManager.pickAdItem("Interstitial");

                // If there is no matching house ad, or showAd throws, the flow falls through to
                // the next platform.
                if (adItem != null) {
                    try {
                        CustomIntAds_Activity.showAd(activity, adCallback, adItem);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }else{
                notifyAdClosed();
                return;
            }

        }

        // Reached when this platform is disabled, unknown or not ready.
        tryNextInterstitial(adIcon, context);
    }

    /**
     * Preloads both interstitials. In mode 2 the given ids are replaced by each list's first id,
     * which also rewrites the saved list. A load starts only when the id differs from the last
     * requested one, so in mode 2 a second reloadAds after loading the first id does nothing.
     */
    public void reloadAds(Activity activity, String admobId, String fbId) {

        String admobAdPlacement = admobId;
        if (admobLoadAdIdsType == 2) {
            admobAdPlacement = getNextAdId("Admob", "I", "First");
        }

        String facebookAdPlacement = fbId;
        if (facebookLoadAdIdsType == 2) {
            facebookAdPlacement = getNextAdId("Facebookaudiencenetwork", "I", "First");
        }

        // The saved lists are rewritten even when ads are off, because the id lookup runs before
        // this check.
        if (adShowStatus != 0) {
            if (admobShowStatus == 1 && (!admobAdPlacement.isEmpty() && !admobInterstitialPlacement.equals(admobAdPlacement))) {
                loadAdmobInterstitial(activity, admobAdPlacement);
            }

            if (facebookShowStatus == 1 && (!facebookAdPlacement.isEmpty() && !facebookInterstitialPlacement.equals(facebookAdPlacement))) {
                loadFacebookInterstitial(activity, facebookAdPlacement);
            }
        }
    }

    /**
     * Drops the platform just tried and tries the next one. When none remain, or the queue was
     * already empty, the callback fires. Each step recurses through showInterstitialWithDialog, so
     * the depth is bounded by the queue length.
     */
    public final void tryNextInterstitial(int adIcon, Context context) {
        if (interstitialAdQueue.size() != 0) {
            interstitialAdQueue.remove(0);
            if (interstitialAdQueue.size() != 0) {
                showInterstitialWithDialog(adIcon, interstitialAdQueue.get(0), context);
                return;
            }
        } else {
            notifyAdClosed();
            return;
        }
        notifyAdClosed();
    }
    /**
     * Shows a house app-open ad or runs the callback at once. Several conditions must all hold:
     * preferences are re-read from the current activity, app_AppOpenAdStatus must be true, the
     * fourth AdMob interstitial slot and app-open slot 1 must both differ from "na" in any case,
     * and pickAdItem must find an "AppOpen" item.
     */
    public void showAppOpenAd(Context context, ActionCallback actionCallback) {

        adCallback = actionCallback;
        if (adShowStatus == 0) {
            adCallback.onAction();
            adCallback = null;
            return;
        }
        prefs = activity.getSharedPreferences(activity.getPackageName(), 0);
        if (!prefs.getBoolean("app_AppOpenAdStatus", false)) {
            if (adCallback != null) {
                adCallback.onAction();
                adCallback = null;
            }
            return;
        }
        if (!admobInterstitialIds[3].equalsIgnoreCase("na") && !appOpenIds[1].equalsIgnoreCase("na")) {

            AdManager adManager = AdManager.getInstance(activity);
            AdItem adItem = adManager.pickAdItem("AppOpen");
            if (adItem != null) {
                // State reaches the new screen through static fields, so they are set before
                // startActivity. The callback is handed over and is not fired here.
                CustomAppOpenAds_Activity.activity = activity;
                CustomAppOpenAds_Activity.adItem = adItem;
                CustomAppOpenAds_Activity.callback = adCallback;
                activity.startActivity(new Intent(CustomAppOpenAds_Activity.activity, CustomAppOpenAds_Activity.class));
            } else{
                if (adCallback != null) {
                    adCallback.onAction();
                    adCallback = null;
                }
            }
        }
        else{
            if (adCallback != null) {
                adCallback.onAction();
                adCallback = null;
            }
            return;
        }

    }

    /**
     * Fires the pending callback at most once, since it is cleared after use. With nothing
     * pending, the call does nothing.
     */
    public void notifyAdClosed() {
        if (adCallback != null) {
            adCallback.onAction();
            adCallback = null;
        }
    }

    /**
     * Creates a fresh Audience Network interstitial and starts its load. In mode 0 the id comes
     * from rotation; with only slot 0 filled, every count % 1 is 0, so the same id comes back each
     * time.
     */
    public final void loadFacebookInterstitial(Activity context, String placement) {
        facebookInterstitialPlacement = placement;
        if (facebookLoadAdIdsType == 0) {
            facebookInterstitialPlacement = getRotatingAdId("Facebookaudiencenetwork", "I");
        }

        facebookInterstitial = new InterstitialAd(context, facebookInterstitialPlacement);
        AbstractAdListener facebookListener = new AbstractAdListener() {
            // On a load error, mode 2 moves to the next saved id and retries, and an empty id ends
            // the retries. Other modes leave the ad unloaded.
            @Override

            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);


                if (facebookLoadAdIdsType == 2) {
                    facebookInterstitialPlacement = getNextAdId("Facebookaudiencenetwork", "I", "Next");
                    if (!facebookInterstitialPlacement.isEmpty()) {
                        loadFacebookInterstitial(context, facebookInterstitialPlacement);
                    }
                }
            }

            // The reload starts before notifyAdClosed, so the next ad is already loading when the
            // caller continues. In mode 2 the saved list restarts from its first id.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);

                if (facebookLoadAdIdsType == 2) {
                    facebookInterstitialPlacement = getNextAdId("Facebookaudiencenetwork", "I", "First");
                }

                loadFacebookInterstitial(context, facebookInterstitialPlacement);
                notifyAdClosed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);

            }
        };

        facebookInterstitial.loadAd(
                facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(facebookListener)
                        .build());
    }

    /**
     * Puts a native placeholder layout into container, then builds the platform queue the way
     * showInterstitial does, using nativeAdCount for alternate mode. The head is tried with
     * showNativeAd. No callback is involved; an empty queue leaves the placeholder hidden.
     */
    public void showBannerAd(ViewGroup container, String adColor, String adStyle, String adIdAdmob, String adIdFacebook) {
        View adView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
        // Style "1" fixes the container height at 40% of the screen, so a 2400 px screen gives 960
        // px, and the container must accept FrameLayout params. Styles other than 1 to 3 keep the
        // medium layout.
        if (adStyle.equals("1")) {
            container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((activity.getResources().getDisplayMetrics().heightPixels * 40) / 100)));
            adView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);

        } else if (adStyle.equals("2")) {
            adView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);

        } else if (adStyle.equals("3")) {
            adView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_exit, null);

        }
        LinearLayout ll_space = adView.findViewById(R.id.ll_space);
        // adColor is a hex colour without the '#', such as "FFFFFF"; an unparsable value makes
        // Color.parseColor throw.
        ll_space.setBackgroundColor(Color.parseColor("#" + adColor));
        NativeAdView nativeAdView = adView.findViewById(R.id.adview);
        container.removeAllViews();
        container.addView(adView);
        // The placeholder starts invisible. With ads off, nothing further happens.
        nativeAdView.setVisibility(View.INVISIBLE);

        admobNativeId = adIdAdmob;
        facebookNativeId = adIdFacebook;

        if (adShowStatus != 0) {
            nativeAdCount++;

            int howShowAdNative = prefs.getInt("app_howShowAdNative", 0); // 0 SEQUENCE, 1 ALTERNATE
            String app_adPlatformSequenceNative = prefs.getString("app_adPlatformSequenceNative", "");
            String app_alernateAdShowNative = prefs.getString("app_alernateAdShowNative", "");
            nativeAdQueue = new ArrayList<>();

            // Sequence mode queues the names in order. Alternate mode puts entry nativeAdCount %
            // length first, followed by the other sequence names.
            if (howShowAdNative == 0 && !app_adPlatformSequenceNative.isEmpty()) {
                String[] adpsArray = app_adPlatformSequenceNative.split(",");
                for (int i = 0; i < adpsArray.length; i++) {
                    nativeAdQueue.add(adpsArray[i]);
                }
            } else if (howShowAdNative == 1 && !app_alernateAdShowNative.isEmpty()) {
                String[] alArray = app_alernateAdShowNative.split(",");
                for (int i = 0; i <= 10; i++) {
                    if (nativeAdCount % alArray.length == i) {
                        nativeAdQueue.add(alArray[i]);
                    }
                }

                String[] adpsArray = app_adPlatformSequenceNative.split(",");
                for (int i = 0; i < adpsArray.length; i++) {
                    if (nativeAdQueue.size() != 0 && !nativeAdQueue.get(0).equals(adpsArray[i])) {
                        nativeAdQueue.add(adpsArray[i]);
                    }
                }
            }

            if (nativeAdQueue.size() != 0) {
                showNativeAd(nativeAdQueue.get(0), container, adStyle, adColor);
            }
        }
    }

    /**
     * Starts an asynchronous AdMob interstitial load with a plain request. Mode 0 ignores the
     * placement and takes the next rotating id: with slots "a" and "b", counts 1, 2 and 3 give b,
     * a, b. On success the ad is kept for showInterstitialWithDialog. On failure it is cleared,
     * and in mode 2 the load retries with the next saved id until the list runs out.
     */
    public final void loadAdmobInterstitial(Activity context, String placement) {
        admobInterstitialPlacement = placement;
        if (admobLoadAdIdsType == 0) {
            admobInterstitialPlacement = getRotatingAdId("Admob", "I");
        }

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, admobInterstitialPlacement, adRequest,
                new InterstitialLoadCallback(this, context) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        admobInterstitial = null;

                        if (admobLoadAdIdsType == 2) {
                            admobInterstitialPlacement = getNextAdId("Admob", "I", "Next");
                            if (!admobInterstitialPlacement.isEmpty()) {
                                loadAdmobInterstitial(context, admobInterstitialPlacement);
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                        admobInterstitial = loadedAd;
                        // The full-screen callback receives this load callback, which holds the
                        // manager and the requesting activity.
                        admobInterstitial.setFullScreenContentCallback(new InterstitialCallback(this));
                    }
                });
    }

    /**
     * Returns the house ad for a format, or null. A format matches only as an exact entry of the
     * item's comma list, so "Native" does not match "NativeBanner". The pick is count % matches:
     * with three Interstitial items and interstitialShownCount 4, index 1 is returned. Banner and
     * NativeBanner always get the first match, and unknown formats use count 0.
     */
    public AdItem pickAdItem(String flag) {

        if (adList.size() == 0) {
            List<AdItem> tempadList = new ArrayList<>();

            SharedPreferences moreAppPrefs = activity.getSharedPreferences("ad_pref", 0);
            try {
                // Each item needs every key read below, including an integer ad_id whose value is
                // not kept. A bad item stops parsing but keeps the items before it, and an empty
                // result is retried on the next call.
                JSONArray jsonArray = new JSONArray(moreAppPrefs.getString("Advertise_List", ""));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AdItem appItem = new AdItem();
                    jsonObject.getInt("ad_id");
                    appItem.appName = jsonObject.getString("app_name");
                    appItem.packageName = jsonObject.getString("app_packageName");
                    appItem.appLogo = jsonObject.getString("app_logo");
                    appItem.appBanner = jsonObject.getString("app_banner");
                    appItem.shortDescription = jsonObject.getString("app_shortDecription");
                    appItem.rating = jsonObject.getString("app_rating");
                    appItem.download = jsonObject.getString("app_download");
                    appItem.adFormat = jsonObject.getString("app_AdFormat");
                    tempadList.add(appItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            adList = tempadList;
        }
        ArrayList<AdItem> pickedads = new ArrayList<>();
        if (adList.size() != 0) {
            for (int i = 0; i < adList.size(); i++) {
                if (!adList.get(i).adFormat.isEmpty()) {
                    List<String> allFormats = Arrays.asList(adList.get(i).adFormat.split(","));
                    if (allFormats.contains(flag)) {
                        pickedads.add(adList.get(i));
                    }
                }
            }
        }
        int count = 0;

        if (flag.equals("Banner") || flag.equals("NativeBanner")) {
            count = 0;
        } else if (flag.equals("Native")) {
            count = nativeAdShownCount;
        } else if (flag.equals("Interstitial")) {
            count = interstitialShownCount;
        } else if (flag.equals("AppOpen")) {
            count = appOpenShownCount;
        }
        AdItem resultedAd = null;

        if (pickedads.size() != 0) {
            // Only an index below the size can equal the remainder, so exactly one item is chosen.
            for (int i = 0; i <= pickedads.size(); i++) {
                if (count % pickedads.size() == i) {
                    resultedAd = pickedads.get(i);
                }
            }
        }

        return resultedAd;
    }


    /**
     * Walks interstitial ids in order for mode 2. "First" returns the first id and saves the rest
     * under ADMOB_I or FACEBOOK_I; "Next" pops the head of the saved list. Example with AdMob
     * slots {"", "a", "b", "", "c", ""}: First returns "a" and saves "b,c", then Next gives "b",
     * then "c", then "". Only flag "I" is handled; anything else returns "".
     */
    public final String getNextAdId(String platform, String flag, String callType) {
        String resultAdId = "";
        if (callType.equals("First")) {
            SharedPreferences.Editor editor = prefs.edit();
            if (platform.equals("Admob")) {
                if (flag.equals("I")) {
                    resultAdId = admobInterstitialIds[1];
                    editor.putString("ADMOB_I", joinArrayElements(Arrays.copyOfRange(admobInterstitialIds, 1, admobInterstitialIds.length)));
                }
            } else if (platform.equals("Facebookaudiencenetwork")) {
                if (flag.equals("I")) {
                    resultAdId = facebookInterstitialIds[0];
                    editor.putString("FACEBOOK_I", joinArrayElements(facebookInterstitialIds));
                }

            }
            editor.commit();
        } else if (callType.equals("Next")) {
            SharedPreferences.Editor editor = prefs.edit();
            String adIds = "";
            if (platform.equals("Admob")) {
                if (flag.equals("I")) {
                    adIds = prefs.getString("ADMOB_I", "");
                    if (!adIds.isEmpty()) {
                        String[] adidarray = adIds.split(",");
                        resultAdId = adidarray[0];
                        editor.putString("ADMOB_I", joinArrayElements(adidarray));
                    }
                }
            } else if (platform.equals("Facebookaudiencenetwork")) {
                if (flag.equals("I")) {
                    adIds = prefs.getString("FACEBOOK_I", "");
                    if (!adIds.isEmpty()) {
                        String[] adidarray = adIds.split(",");
                        resultAdId = adidarray[0];
                        editor.putString("FACEBOOK_I", joinArrayElements(adidarray));
                    }

                }

            }
            editor.commit();
        }

        return resultAdId;
    }

    /**
     * Advances and saves the counter for one platform and format, then returns active id count %
     * number of non-empty ids. Example: AdMob native slots {"", "n1", "n2", "n3", "", ""} with
     * count_admob_N at 4 give count 5, and 5 % 3 = 2 returns "n3". An unknown platform or format
     * leaves the counter alone and returns "".
     */
    public final String getRotatingAdId(String platform, String flag) {
        SharedPreferences.Editor editor = prefs.edit();
        int rotationCount = 0;
        String adIds[] = {"", "", "", "", ""};
        if (platform.equals("Admob")) {
            if (flag.equals("B")) {
                adIds = admobBannerIds;
                rotationCount = prefs.getInt("count_admob_B", 0) + 1;
                editor.putInt("count_admob_B", rotationCount);
            } else if (flag.equals("I")) {
                adIds = admobInterstitialIds;
                rotationCount = prefs.getInt("count_admob_I", 0) + 1;
                editor.putInt("count_admob_I", rotationCount);
            } else if (flag.equals("N")) {
                adIds = admobNativeIds;
                rotationCount = prefs.getInt("count_admob_N", 0) + 1;
                editor.putInt("count_admob_N", rotationCount);
            }
        } else if (platform.equals("Facebookaudiencenetwork")) {
            if (flag.equals("B")) {
                adIds = facebookBannerIds;
                rotationCount = prefs.getInt("count_facebook_B", 0) + 1;
                editor.putInt("count_facebook_B", rotationCount);
            } else if (flag.equals("I")) {
                adIds = facebookInterstitialIds;
                rotationCount = prefs.getInt("count_facebook_I", 0) + 1;
                editor.putInt("count_facebook_I", rotationCount);
            } else if (flag.equals("N")) {
                adIds = facebookNativeIds;
                rotationCount = prefs.getInt("count_facebook_N", 0) + 1;
                editor.putInt("count_facebook_N", rotationCount);
            } else if (flag.equals("NB")) {
                adIds = facebookNativeBannerIds;
                rotationCount = prefs.getInt("count_facebook_NB", 0) + 1;
                editor.putInt("count_facebook_NB", rotationCount);
            }
        }
        // The counters persist in preferences, but the constructor and loadSettingsAndInit reset
        // them to 0.
        editor.commit();
        String resultId = "";
        ArrayList<String> activeAdIds = new ArrayList<>();
        for (int i = 0; i < adIds.length; i++) {
            if (!adIds[i].isEmpty()) {
                activeAdIds.add(adIds[i]);
            }
        }
        // The five branches cover up to five active ids, which matches the most slots
        // parseSettings fills in any of these arrays.
        if (activeAdIds.size() != 0) {
            if (rotationCount % activeAdIds.size() == 0) {
                resultId = activeAdIds.get(0);
            } else if (rotationCount % activeAdIds.size() == 1) {
                resultId = activeAdIds.get(1);
            } else if (rotationCount % activeAdIds.size() == 2) {
                resultId = activeAdIds.get(2);
            } else if (rotationCount % activeAdIds.size() == 3) {
                resultId = activeAdIds.get(3);
            } else if (rotationCount % activeAdIds.size() == 4) {
                resultId = activeAdIds.get(4);
            }
        }
        return resultId;
    }

    /**
     * Index 0 is always skipped, and empty entries are dropped. For "First", AdMob's ids are handed
     * in from index 1, so skipping index 0 removes the id just handed out, as it does for "Next".
     * Worked example: {"", "a", "", "b"} gives "a,b". parseSettings fills only index 0 of
     * facebookInterstitialIds, so the Facebook list saved here ends up empty.
     */
    public final String joinArrayElements(String[] adIdArray) {
        String idKey = "";
        for (int i = 1; i < adIdArray.length; i++) {
            if (adIdArray[i].isEmpty()) {
                continue;
            }
            // The first non-empty id starts the string, so no leading comma appears.
            if (idKey.isEmpty()) {
                idKey = adIdArray[i];
                continue;
            }
            idKey = idKey + "," + adIdArray[i];
        }
        return idKey;
    }

    /**
     * Makes one attempt for the head platform. It starts an AdMob request, renders a house ad, or
     * calls tryNextNative; once an AdMob request is made, its listeners receive the container,
     * style and colour.
     */
    public final void showNativeAd(String currentPlatform, ViewGroup container, String adStyle, String adColor) {
        if (currentPlatform.equals("Admob") && admobShowStatus == 1) {

            // In mode 0 or 2, or when the id is "random", a non-empty AdMob id is swapped for the
            // next rotating native id, so the passed id itself is not requested. An empty id stays
            // empty and falls through to the next platform.
            if (admobLoadAdIdsType == 0 || admobLoadAdIdsType == 2 || admobNativeId.equals("random")) {
                if (!admobNativeId.isEmpty()) {
                    admobNativeId = getRotatingAdId("Admob", "N");
                }

            }
            // Each style rebuilds the placeholder before loading, so the container holds an
            // invisible native view until an ad is bound. A style other than "1", "2" or "3" makes
            // no request and does not move on.
            if (adStyle.equals("1")) {
                View adView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
                LinearLayout ll_space = adView.findViewById(R.id.ll_space);
                ll_space.setBackgroundColor(Color.parseColor("#" + adColor));
                NativeAdView nativeAdView = adView.findViewById(R.id.adview);

                container.removeAllViews();
                container.addView(adView);
                nativeAdView.setVisibility(View.INVISIBLE);

                if (!admobNativeId.isEmpty() && admobShowStatus != 0) {
                    // Builds the native ad loader and requests an ad
                    Activity context = activity;
                    // The loader is assembled step by step. It uses a builder for this ad unit,
                    // FullNativeAdBinder as the loaded listener, default video options, and
                    // BannerAdListener for ad events.
                    String adUnitId = admobNativeId;
                    Preconditions.checkNotNull(context, "context cannot be null");
                    AdClientFactory clientFactory = ClientRegistry.instance.clientFactory;
                    AdapterCreator adapterCreator = new AdapterCreator();
                    Objects.requireNonNull(clientFactory);
                    NativeLoaderBuilder loaderBuilder = new LoaderBuilderFactory(clientFactory, context, adUnitId, adapterCreator).create(context, false);
                    FullNativeAdBinder adBinder = new FullNativeAdBinder(this, nativeAdView);
                    try {
                        loaderBuilder.setOnNativeAdLoadedListener(new LoadedListenerWrapper(adBinder));
                    } catch (RemoteException e) {
                    }
                    VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                    VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
                    NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
                    nativeOptionsBuilder.videoOptions = videoOptions;
                    NativeAdOptions nativeOptions = new NativeAdOptions(nativeOptionsBuilder);
                    try {
                        loaderBuilder.setNativeAdOptions(new NativeAdOptionsWrapper(nativeOptions));
                    } catch (RemoteException e) {
                    }
                    BannerAdListener adListener = new BannerAdListener(this, container, adStyle, adColor);
                    try {
                        loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                    }
                    AdLoader adLoader;
                    try {
                        // If building the loader throws RemoteException, a loader with an empty
                        // NativeLoadTarget is used so that loadAd can still be called.
                        adLoader = new AdLoader(context, loaderBuilder.build(), RequestMapper.instance);
                    } catch (RemoteException e) {
                        adLoader = new AdLoader(context, new NativeAdLoaderClient(new NativeLoadTarget()), RequestMapper.instance);
                    }
                    RequestParcelBuilder requestBuilder = new RequestParcelBuilder();
                    requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    RequestParcel adRequest = new RequestParcel(requestBuilder);
                    try {
                        // A RemoteException at load time is swallowed, which leaves the
                        // placeholder invisible.
                        adLoader.loader.loadAd(adLoader.requestMapper.map(adLoader.context, adRequest));
                    } catch (RemoteException e) {
                    }


                } else {
                    tryNextNative(container, adStyle, adColor);
                }

            } else if (adStyle.equals("2")) {
                // Style 2 uses the small layout, CompactNativeAdBinder and InterstitialAdListener,
                // and sets no native ad options.
                View adView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);
                LinearLayout ll_space = adView.findViewById(R.id.ll_space);
                ll_space.setBackgroundColor(Color.parseColor("#" + adColor));
                NativeAdView nativeAdView = adView.findViewById(R.id.adview);
                container.removeAllViews();
                container.addView(adView);
                nativeAdView.setVisibility(View.INVISIBLE);
                if (!admobNativeId.isEmpty() && admobShowStatus != 0) {
                    // Builds the native ad loader and requests an ad
                    Activity context = activity;
                    String adUnitId = admobNativeId;
                    Preconditions.checkNotNull(context, "context cannot be null");
                    AdClientFactory clientFactory = ClientRegistry.instance.clientFactory;
                    AdapterCreator adapterCreator = new AdapterCreator();
                    Objects.requireNonNull(clientFactory);
                    NativeLoaderBuilder loaderBuilder = new LoaderBuilderFactory(clientFactory, context, adUnitId, adapterCreator).create(context, false);
                    CompactNativeAdBinder adBinder = new CompactNativeAdBinder(this, nativeAdView);
                    try {
                        loaderBuilder.setOnNativeAdLoadedListener(new LoadedListenerWrapper(adBinder));
                    } catch (RemoteException e) {
                    }
                    InterstitialAdListener adListener = new InterstitialAdListener(this, container, adStyle, adColor);
                    try {
                        loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                    }
                    AdLoader adLoader;
                    try {
                        adLoader = new AdLoader(context, loaderBuilder.build(), RequestMapper.instance);
                    } catch (RemoteException e) {
                        adLoader = new AdLoader(context, new NativeAdLoaderClient(new NativeLoadTarget()), RequestMapper.instance);
                    }
                    RequestParcelBuilder requestBuilder = new RequestParcelBuilder();
                    requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    RequestParcel adRequest = new RequestParcel(requestBuilder);
                    try {
                        adLoader.loader.loadAd(adLoader.requestMapper.map(adLoader.context, adRequest));
                    } catch (RemoteException e) {
                    }
                } else {
                    tryNextNative(container, adStyle, adColor);
                }

            } else if (adStyle.equals("3")) {
                // Style 3 uses the exit layout, VisibilityNativeAdBinder and RewardAdListener,
                // with the same video options as style 1.
                View adView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_exit, null);
                LinearLayout ll_space = adView.findViewById(R.id.ll_space);
                ll_space.setBackgroundColor(Color.parseColor("#" + adColor));
                NativeAdView nativeAdView = adView.findViewById(R.id.adview);
                container.removeAllViews();
                container.addView(adView);
                nativeAdView.setVisibility(View.INVISIBLE);
                if (!admobNativeId.isEmpty() && admobShowStatus != 0) {
                    // Builds the native ad loader and requests an ad
                    Activity context = activity;
                    String adUnitId = admobNativeId;
                    Preconditions.checkNotNull(context, "context cannot be null");
                    AdClientFactory clientFactory = ClientRegistry.instance.clientFactory;
                    AdapterCreator adapterCreator = new AdapterCreator();
                    Objects.requireNonNull(clientFactory);
                    NativeLoaderBuilder loaderBuilder = new LoaderBuilderFactory(clientFactory, context, adUnitId, adapterCreator).create(context, false);
                    VisibilityNativeAdBinder adBinder = new VisibilityNativeAdBinder(this, nativeAdView);
                    try {
                        loaderBuilder.setOnNativeAdLoadedListener(new LoadedListenerWrapper(adBinder));
                    } catch (RemoteException e) {
                    }
                    VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                    VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
                    NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
                    nativeOptionsBuilder.videoOptions = videoOptions;
                    NativeAdOptions nativeOptions = new NativeAdOptions(nativeOptionsBuilder);
                    try {
                        loaderBuilder.setNativeAdOptions(new NativeAdOptionsWrapper(nativeOptions));
                    } catch (RemoteException e) {
                    }
                    RewardAdListener adListener = new RewardAdListener(this, container, adStyle, adColor);
                    try {
                        loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                    }
                    AdLoader adLoader;
                    try {
                        adLoader = new AdLoader(context, loaderBuilder.build(), RequestMapper.instance);
                    } catch (RemoteException e) {
                        adLoader = new AdLoader(context, new NativeAdLoaderClient(new NativeLoadTarget()), RequestMapper.instance);
                    }
                    RequestParcelBuilder requestBuilder = new RequestParcelBuilder();
                    requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    RequestParcel adRequest = new RequestParcel(requestBuilder);
                    try {
                        adLoader.loader.loadAd(adLoader.requestMapper.map(adLoader.context, adRequest));
                    } catch (RemoteException e) {
                    }
                } else {
                    tryNextNative(container, adStyle, adColor);
                }

            }
        } else if (currentPlatform.equals("Facebookaudiencenetwork") && facebookShowStatus == 1) {
            // Here only the rotating Audience Network native id advances, through
            // count_facebook_N. The request then moves to the next queued platform.
            if (facebookLoadAdIdsType == 0 || facebookLoadAdIdsType == 2 || facebookNativeId.equals("random")) {
                if (!facebookNativeId.isEmpty()) {
                    facebookNativeId = getRotatingAdId("Facebookaudiencenetwork", "N");
                }

            }
            tryNextNative(container, adStyle, adColor);
        } else if (currentPlatform.equals("MyCustomAds") && customAdsShowStatus == 1) {
            // House native ads are skipped when the AdMob native id is "na" in any case; in that
            // case nothing is rendered and the flow does not move on.
            if (!admobNativeId.equalsIgnoreCase("na")) {
                AdManager adManager = AdManager.getInstance(activity);
                AdItem adItem = adManager.pickAdItem("Native");
                if (adItem != null) {
                    // The medium layout is the default. It is inflated without attaching and
                    // replaced for styles 2 and 3.
                    View adView0 = LayoutInflater.from(activity).inflate(R.layout.cust_med_native, container, false);
                    if (adStyle.equals("1")) {
                        adView0 = LayoutInflater.from(activity).inflate(R.layout.cust_med_native, container, false);
                    } else if (adStyle.equals("2")) {
                        adView0 = LayoutInflater.from(activity).inflate(R.layout.cust_small_native, container, false);
                    } else if (adStyle.equals("3")) {
                        adView0 = LayoutInflater.from(activity).inflate(R.layout.cust_exit_native, container, false);
                    }

                    // The banner image loads through Glide with ImageLoadListener, which receives
                    // the container, style and colour. The logo loads without a listener.
                    ImageView iv_banner = adView0.findViewById(R.id.iv_banner);
                    ImageView iv_logo = adView0.findViewById(R.id.iv_logo);
                    TextView tv_appname = adView0.findViewById(R.id.tv_appname);
                    LinearLayout ll_app_panel = adView0.findViewById(R.id.ll_app_panel);
                    RatingBar ad_stars = adView0.findViewById(R.id.ad_stars);
                    TextView tv_rating = adView0.findViewById(R.id.tv_rating);
                    TextView tv_download = adView0.findViewById(R.id.tv_download);
                    TextView tv_desc = adView0.findViewById(R.id.tv_desc);
                    Button btn_install = adView0.findViewById(R.id.btn_install);

                    ((RequestBuilder<Drawable>) Glide.with(activity).load(adItem.appBanner)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).listener(new ImageLoadListener(this, container, adStyle, adColor)).into(iv_banner);

                    ((RequestBuilder<Drawable>) Glide.with(activity).load(adItem.appLogo)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv_logo);


                    // A package name containing "http" is shown as a web link: the app panel is
                    // hidden and the button reads "Play Now".
                    if (adItem.packageName.contains("http")) {
                        tv_appname.setText("Play & Win Coins Daily.");
                        ll_app_panel.setVisibility(View.GONE);
                        btn_install.setText("Play Now");
                    } else {
                        tv_appname.setText(adItem.appName.trim());
                        ll_app_panel.setVisibility(View.VISIBLE);
                        btn_install.setText("Install");
                    }

                    // rating must be a number string such as "4.5", because Float.parseFloat
                    // throws otherwise. The download count gets a " +" suffix.
                    ad_stars.setRating(Float.parseFloat(adItem.rating));
                    tv_rating.setText("(" + adItem.rating + ")");
                    tv_download.setText(adItem.download + " +");
                    tv_desc.setText(adItem.shortDescription.trim());
                    btn_install.setOnClickListener(new OpenAppClickListener(this, adItem));

                    container.removeAllViews();
                    container.addView(adView0);
                    // Counting the shown ad makes the next pickAdItem("Native") take the following
                    // item; with two items, the picks alternate.
                    nativeAdShownCount++;
                } else {

                    tryNextNative(container, adStyle, adColor);
                }
            }


        } else {

            // A disabled or unknown platform name moves straight to the next entry.
            tryNextNative(container, adStyle, adColor);
        }


    }

    /**
     * Drops the platform just tried and tries the next one. Unlike tryNextInterstitial it fires no
     * callback, so an exhausted queue leaves the container as it is.
     */
    public final void tryNextNative(ViewGroup container, String adStyle, String adColor) {
        if (nativeAdQueue.size() != 0) {
            nativeAdQueue.remove(0);
            if (nativeAdQueue.size() != 0) {
                showNativeAd(nativeAdQueue.get(0), container, adStyle, adColor);
                return;
            }
        }
    }

    /**
     * Returns 0 for a missing or non-numeric key. org.json also converts numeric strings, so "1"
     * yields 1, and it truncates doubles, so 2.7 becomes 2.
     */
    public final int getIntSafe(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getInt(key);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns "" for a missing key. Non-string values are converted, so 1 becomes "1".
     */
    public final String getStringSafe(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getString(key);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Copies the settings JSON into statics and preferences in order: APP_SETTINGS, then PLACEMENT
     * Admob, Facebookaudiencenetwork and MyCustomAds. Missing keys become 0 or "" through the safe
     * getters. A missing section throws, the error is swallowed, and everything after it keeps its
     * old value; without MyCustomAds, for example, customAdsShowStatus stays as it was.
     */
    public final void parseSettings(JSONObject jsonObject) {
        try {
            JSONObject appObject = jsonObject.getJSONObject("APP_SETTINGS");
            accountLink = getStringSafe(appObject, "app_accountLink");
            privacyPolicyLink = getStringSafe(appObject, "app_privacyPolicyLink");
            updateAppDialogStatus = getIntSafe(appObject, "app_updateAppDialogStatus");
            redirectOtherAppStatus = getIntSafe(appObject, "app_redirectOtherAppStatus");
            dialogBeforeAdShow = getIntSafe(appObject, "app_dialogBeforeAdShow");
            // A missing key yields 0 here, which turns all ads off.
            adShowStatus = getIntSafe(appObject, "app_adShowStatus");
            mainClickCntSwAd = getIntSafe(appObject, "app_mainClickCntSwAd");
            // A nonzero configured value is stored one higher, so 3 becomes 4, while 0 stays 0.
            if (mainClickCntSwAd != 0) {
                mainClickCntSwAd = mainClickCntSwAd + 1;
            }
            innerClickCntSwAd = getIntSafe(appObject, "app_innerClickCntSwAd");
            if (innerClickCntSwAd != 0) {
                innerClickCntSwAd = innerClickCntSwAd + 1;
            }

            qurekaLinkButton = getStringSafe(appObject, "Qurekalinkbutton");
            qurekaLink = getStringSafe(appObject, "Qurekalink");
            qurekaImage = getStringSafe(appObject, "Qurekaimage");

            preadChampLinkButton = getStringSafe(appObject, "PreadChampLinkButton");
            preadChampLink = getStringSafe(appObject, "PreadChampLink");
            preadChampImage = getStringSafe(appObject, "PreadChampImage");

            mglLinkButton = getStringSafe(appObject, "MGLLinkButtton");
            mglLink = getStringSafe(appObject, "MGLLink");
            mglImage = getStringSafe(appObject, "MGLImage");

            qurekaHeader = getStringSafe(appObject, "QurekaHeader");
            qurekaHeaderLink = getStringSafe(appObject, "QurekaHeaderLink");
            headerImage = getStringSafe(appObject, "HeaderImage");

            splashScreen = getStringSafe(appObject, "SplshScreen");
            exitScreen = getStringSafe(appObject, "ExitScreen");
            extraScreen1 = getStringSafe(appObject, "ExtraSceen1");
            extraScreen2 = getStringSafe(appObject, "ExtraSceen2");

            customAdsInterstitial = getStringSafe(appObject, "CustomAdsInterstitial");

            // Only the integer 1 enables app-open ads. Any other value, or a missing key, stores
            // false.
            boolean AppOpenAdStatus = (getIntSafe(appObject, "app_AppOpenAdStatus") == 1);

            // These values are saved to preferences, where showInterstitial, showBannerAd,
            // showAppOpenAd and loadSettingsAndInit read them later.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("app_name", getStringSafe(appObject, "app_name"));
            editor.putString("app_logo", getStringSafe(appObject, "app_logo"));
            editor.putString("app_privacyPolicyLink", privacyPolicyLink);
            editor.putInt("app_updateAppDialogStatus", updateAppDialogStatus);
            editor.putString("app_versionCode", getStringSafe(appObject, "app_versionCode"));
            editor.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
            editor.putString("app_newPackageName", getStringSafe(appObject, "app_newPackageName"));
            editor.putInt("app_adShowStatus", adShowStatus);
            editor.putInt("app_howShowAdInterstitial", getIntSafe(appObject, "app_howShowAdInterstitial"));
            editor.putString("app_adPlatformSequenceInterstitial", getStringSafe(appObject, "app_adPlatformSequenceInterstitial"));
            editor.putString("app_alernateAdShowInterstitial", getStringSafe(appObject, "app_alernateAdShowInterstitial"));
            editor.putInt("app_howShowAdNative", getIntSafe(appObject, "app_howShowAdNative"));
            editor.putString("app_adPlatformSequenceNative", getStringSafe(appObject, "app_adPlatformSequenceNative"));
            editor.putString("app_alernateAdShowNative", getStringSafe(appObject, "app_alernateAdShowNative"));
            editor.putInt("app_howShowAdBanner", getIntSafe(appObject, "app_howShowAdBanner"));
            editor.putString("app_adPlatformSequenceBanner", getStringSafe(appObject, "app_adPlatformSequenceBanner"));
            editor.putString("app_alernateAdShowBanner", getStringSafe(appObject, "app_alernateAdShowBanner"));
            editor.putInt("app_mainClickCntSwAd", mainClickCntSwAd);
            editor.putInt("app_innerClickCntSwAd", innerClickCntSwAd);
            editor.putBoolean("app_AppOpenAdStatus", AppOpenAdStatus);
            editor.commit();

            // AdMob ids go into slots 1 and up while slot 0 stays empty, matching getNextAdId,
            // which starts AdMob lists at slot 1.
            JSONObject admobObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob");

            admobShowStatus = getIntSafe(admobObject, "ad_showAdStatus");
            admobLoadAdIdsType = getIntSafe(admobObject, "ad_loadAdIdsType");

            getStringSafe(admobObject, "AppID");
            admobBannerIds[1] = getStringSafe(admobObject, "Banner1");

            admobInterstitialIds[1] = getStringSafe(admobObject, "Interstitial1");
            admobInterstitialIds[2] = getStringSafe(admobObject, "Interstitial2");
            admobInterstitialIds[3] = getStringSafe(admobObject, "Interstitial3");
            admobInterstitialIds[4] = getStringSafe(admobObject, "Interstitial4");
            admobInterstitialIds[5] = getStringSafe(admobObject, "Interstitial5");

            admobNativeIds[1] = getStringSafe(admobObject, "Native1");
            admobNativeIds[2] = getStringSafe(admobObject, "Native2");
            admobNativeIds[3] = getStringSafe(admobObject, "Native3");

            appOpenIds[1] = getStringSafe(admobObject, "AppOpen1");
            appOpenIds[2] = getStringSafe(admobObject, "AppOpen2");
            // The app-open ids are also saved under AppOpenID1 and AppOpenID2.
            SharedPreferences.Editor appOpenEditor = prefs.edit();
            appOpenEditor.putString("AppOpenID1", appOpenIds[1]);
            appOpenEditor.putString("AppOpenID2", appOpenIds[2]);
            appOpenEditor.commit();


            // Audience Network ids fill slot 0 only.
            JSONObject facebookObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");

            facebookShowStatus = getIntSafe(facebookObject, "ad_showAdStatus");
            facebookLoadAdIdsType = getIntSafe(facebookObject, "ad_loadAdIdsType");

            facebookBannerIds[0] = getStringSafe(facebookObject, "Banner1");
            facebookNativeBannerIds[0] = getStringSafe(facebookObject, "NativeBanner1");

            facebookInterstitialIds[0] = getStringSafe(facebookObject, "Interstitial1");

            facebookNativeIds[0] = getStringSafe(facebookObject, "Native1");

            JSONObject customObject = jsonObject.getJSONObject("PLACEMENT").getJSONObject("MyCustomAds");
            // customAdsShowStatus gates the MyCustomAds entries in both the interstitial and
            // native queues.
            customAdsShowStatus = getIntSafe(customObject, "ad_showAdStatus");


        } catch (Exception e) {
        }
    }

    /**
     * The AdMob interstitial load callback; InterstitialCallback reloads through its manager and activity.
     */
    public abstract static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final AdManager manager;
        public final Activity activity;

        /**
         * activity is the one passed to loadAdmobInterstitial, which can differ from the static
         * AdManager.activity if getInstance has been called since.
         */
        public InterstitialLoadCallback(AdManager manager, Activity activity) {
            this.manager = manager;
            this.activity = activity;
        }
    }
}
