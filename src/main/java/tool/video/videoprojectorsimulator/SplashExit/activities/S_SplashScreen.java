/*
 * Runs the launch screen: it plays the logo animations, reads the installed version code, and
 * records a launch code from the stored first-run flag and date. It then sends a config request
 * whose listeners receive the AdCallbacks object built here. Those callbacks drive what follows:
 * an update or app-moved dialog, or, in onFinished, a choice between opening the next splash
 * directly, showing an app-open ad through startAdFlow, or preloading and then showing an
 * interstitial through showInterstitialAd. State is shared through static fields on AdManager,
 * InterstitialAdManager2 and ADS_SplashActivity. AdManager.prefs must be assigned before the
 * launch code or the interstitial queue read it.
 */
package tool.video.videoprojectorsimulator.SplashExit.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.personal.adsdk.ADS_SplashActivity;
import com.personal.adsdk.AppOpenManager;

import helper.AppInstallUtils;

import g7.AppOpenAction;
import g7.InstallClickListener;
import g7.InterstitialCloseAction;
import g7.UpdateClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import app.ads.AdCallbacks;
import app.ads.AdConfigRequest;
import app.ads.AdManager;
import app.ads.AesDecrypter;
import app.ads.ConfigResponseListener;
import app.ads.ConnectionRetryCallback;
import app.ads.InterstitialAdManager2;
import app.ads.RetryClickListener;
import app.ads.RetryRunnable;

import tool.video.videoprojectorsimulator.R;

/**
 * Fields written here without a declaration in this class (isConnected, retryHandler,
 * retryRunnable, configUrl, appId, launchType) come from ADS_SplashActivity.
 */
public class S_SplashScreen extends ADS_SplashActivity {


    public static final int DEFAULT_ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Title removal is requested before super.onCreate and setContentView, since a window
        // feature can't be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.s_activity_splash_screen);

        findViewById(R.id.iv_logo)
                .startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_scale_alpha_1));

        findViewById(R.id.iv_text2)
                .startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_scale_alpha_2));

        // versionCode stays 0 if the package lookup fails; it is handed to ConfigResponseListener
        // along with the config request.
        PackageManager manager = getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The same callbacks object is handed to RetryClickListener, ConfigResponseListener and
        // ConnectionRetryCallback.
        AdCallbacks callbacks = new AdCallbacks() {

            @Override
            public void onUpdateAvailable(String storeUrl) {
                // Prompt the user to update the app
                Dialog dialog = new Dialog(S_SplashScreen.this);
                // Back presses and outside taps don't dismiss this dialog; the button is the only
                // control given a listener here.
                dialog.setCancelable(false);
                View view = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                dialog.setContentView(view);
                TextView update = view.findViewById(R.id.update);
                TextView title = view.findViewById(R.id.txt_title);
                TextView description = view.findViewById(R.id.txt_decription);
                update.setText("Update Now");
                title.setText("Update our new app now and enjoy");
                // The update prompt hides the description, leaving only the title and the button.
                description.setText("");
                description.setVisibility(View.GONE);
                update.setOnClickListener(new UpdateClickListener(S_SplashScreen.this, storeUrl));
                // The dialog is built before show on API 21+. The window is sized after show: full
                // width, content height, and a transparent background so the layout draws its own.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialog.create();
                }
                dialog.show();
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // Same layout and sizing as the update prompt, but the description stays visible and
            // the button gets an InstallClickListener for the new package name.
            @Override
            public void onAppMoved(String newPackageName) {
                // Prompt the user to install the new app
                Dialog dialog = new Dialog(S_SplashScreen.this);
                dialog.setCancelable(false);
                View view = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
                dialog.setContentView(view);
                TextView install = view.findViewById(R.id.update);
                TextView title = view.findViewById(R.id.txt_title);
                TextView description = view.findViewById(R.id.txt_decription);
                install.setText("Install Now");
                title.setText("Install our new app now and enjoy");
                description.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
                install.setOnClickListener(new InstallClickListener(S_SplashScreen.this, newPackageName));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialog.create();
                }
                dialog.show();
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            @Override
            public void onFinished() {
                // Both values come from the preferences file named after the package, the same
                // file that AdManager.prefs is set to in onCreate.
                boolean isAppOpen = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean("app_AppOpenAdStatus", false);
                String appOpenId = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("AppOpenID1", "");

                 // App-open path: taken only when the stored flag is true, an app-open id is
                 // stored and the network is up; otherwise the interstitial path below runs.
                 if (isAppOpen && !appOpenId.isEmpty() && AppInstallUtils.isNetworkAvailable(S_SplashScreen.this)){
                     // When the AppOpenManager static flag is off, the screen moves straight on to
                     // the next splash without any ad.
                     if (!AppOpenManager.isAppOpenEnabled){
                         if (ADS_SplashActivity.needInternet && !AppInstallUtils.isNetworkAvailable(S_SplashScreen.this)){
                             Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                             return;
                         }
                         openNextActivity();
                     }
                     else {
                         if (ADS_SplashActivity.needInternet && !AppInstallUtils.isNetworkAvailable(S_SplashScreen.this)){
                             Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                             return;
                         }

                         // AppOpenManager is initialised before startAdFlow asks AdManager to show
                         // the app-open ad.
                         new AppOpenManager().initialize();
                         startAdFlow(S_SplashScreen.this);
                     }
                 }
                 else {
                     // Static flag off: the show is scheduled 4000 ms ahead, and the preload below
                     // starts right away on this thread, so the load requests have already been
                     // made when the timer fires.
                     if (!AppOpenManager.isAppOpenEnabled){
                         new AppOpenManager().initialize();

                         new Handler().postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                 // The internet requirement is checked again when the timer fires,
                                 // since the connection may have dropped during the 4000 ms; on
                                 // failure a toast is shown and the screen stays put.
                                 if (ADS_SplashActivity.needInternet && !AppInstallUtils.isNetworkAvailable(S_SplashScreen.this)){
                                     Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                                     return;
                                 }
                                 else {
                                     showInterstitialAd(S_SplashScreen.this);
                                 }
                             }
                         }, 4000);

                         // The shared InterstitialAdManager2 is created lazily, the same way
                         // showInterstitialAd does it, so both use one instance.
                         InterstitialAdManager2 instance;
                         if (InterstitialAdManager2.instance == null){
                             InterstitialAdManager2.instance = new InterstitialAdManager2(S_SplashScreen.this);
                         }

                         instance = InterstitialAdManager2.instance;
                         S_SplashScreen activity = S_SplashScreen.this;
                         // admobId defaults to the fourth entry of admobInterstitialIds, and load
                         // type 2 replaces it with the resolved id. facebookId has no default, so
                         // with any other load type it stays empty and no load starts for it.
                         String admobId = AdManager.admobInterstitialIds[3];
                         String facebookId = "";

                         if (AdManager.admobLoadAdIdsType == 2){
                                 admobId = instance.resolveAdId("Admob", "I", "First");
                         }

                         if (AdManager.facebookLoadAdIdsType == 2){
                             facebookId = instance.resolveAdId("Facebookaudiencenetwork", "I", "First");
                         }

                         // A load starts only if adShowStatus is not 0, that network's show status
                         // is 1, its id is non-empty and the id differs from the placement the
                         // manager already holds, so the same unit isn't loaded again.
                         if (AdManager.adShowStatus != 0 ){
                             if (AdManager.admobShowStatus == 1 && !admobId.isEmpty() && !instance.admobPlacementId.equals(admobId)){
                                 instance.loadAdmobInterstitial(activity,admobId);
                             }

                             if (AdManager.facebookShowStatus == 1 && !facebookId.isEmpty() && !instance.facebookPlacementId.equals(facebookId)){
                                 instance.loadFacebookInterstitial(activity,facebookId);
                             }
                         }
                     }

                     else {
                         // Static flag on: after the internet check, the app-open flow runs even
                         // though the stored app-open settings failed the test above.
                         if (ADS_SplashActivity.needInternet && !AppInstallUtils.isNetworkAvailable(S_SplashScreen.this)){
                             Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                             return;
                         }

                         new AppOpenManager().initialize();
                         startAdFlow(S_SplashScreen.this);

                     }
                 }
            }

            @Override
            public void onLoaded() {

                // Starts a fresh instance of this splash and finishes the current one, so onCreate
                // runs again from the start, including a new config request.
                startActivity(new Intent(S_SplashScreen.this,S_SplashScreen.class));
                S_SplashScreen.this.finish();
            }

            @Override
            public void onJsonResult(JSONObject json) {

                json.toString();
            }
        };

        // The retry dialog is built up front because the poller, the retry button and both request
        // listeners all receive it.
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        LayoutInflater layoutInflater = getLayoutInflater();

        View retryView = layoutInflater.inflate(R.layout.retry_layout, null);
        dialog.setContentView(retryView);
        TextView retryButton = retryView.findViewById(R.id.retry_buttton);
        SharedPreferences sharedPreferences = getSharedPreferences("ad_pref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // A stored need_internet value takes precedence; the current static value is only the
        // default when nothing is stored.
        ADS_SplashActivity.needInternet = sharedPreferences.getBoolean("need_internet", ADS_SplashActivity.needInternet);

        // Offline while internet is required: isConnected is cleared and the retry dialog is shown
        // full width on a transparent background.
        if (!isNetworkConnected() && ADS_SplashActivity.needInternet) {
            isConnected = false;
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // This must be set before the launch-code block and before showInterstitialAd, since both
        // read AdManager.prefs.
        AdManager.prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        dialog.dismiss();
        // The poller first runs 1000 ms after creation; onDestroy removes it from this same
        // handler.
        this.retryHandler = new Handler();

        this.retryRunnable = new RetryRunnable(this, retryButton, this, dialog);

        this.retryHandler.postDelayed(this.retryRunnable, 1000);
        retryButton.setOnClickListener(new RetryClickListener(this, callbacks));

        // The day is taken in the Asia/Calcutta zone, not the device zone, so a launch just after
        // midnight there counts as a new day even if the device clock still shows the previous
        // date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String today = simpleDateFormat.format(calendar.getTime());
        // firsttime is stored as the string "true" or "false", and a missing key reads as "true",
        // so a fresh install takes the first-run branch.
        String firstTime = AdManager.prefs.getString("firsttime", "true");

        SharedPreferences.Editor dateEditor = AdManager.prefs.edit();

        // Launch code: first run, first launch of a new day, or a repeat launch on the same day
        int type;
        // Each branch writes only what changes: first run stores the date and flips the flag, a
        // new day updates the date, and a repeat launch writes nothing.
        if (firstTime.equals("true")) {
            dateEditor.putString("date", today).apply();
            dateEditor.putString("firsttime", "false").apply();
            type = 13421;
        } else if (!today.equals(AdManager.prefs.getString("date", ""))) {
            dateEditor.putString("date", today).apply();
            type = 26894;
        } else {
            type = 87332;
        }
        launchType = type;
        try {
            // If decryption throws, the exception is only printed and configUrl keeps its previous
            // value. The system property "config.server.url" (a base URL ending in "/") replaces
            // the built-in address, e.g. for a local config server.
            configUrl = System.getProperty("config.server.url") != null ? System.getProperty("config.server.url") : AesDecrypter.decrypt("FA2D156B4C4461551C2FD5FE23638FEEF1BC3A06B7CE29988D8832067C83CAA68E9C8B4A8B07966E1141B1E16092AB3F");
            configUrl = configUrl + "v1/get_app.php";
        } catch (Exception e) {
            e.printStackTrace();
        }
        appId = "YOUR_APP_ID";

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // ConfigResponseListener also receives the ad_pref editor and the version code read above.
        Request<String> adConfigRequest = new AdConfigRequest(this, 1, configUrl, new ConfigResponseListener(this, editor, dialog, retryButton, this, callbacks, versionCode),
                new ConnectionRetryCallback(this, dialog, retryButton, this, callbacks), this);

        // With caching off, Volley doesn't serve a stored response, so each launch fetches the
        // config afresh.
        adConfigRequest.setShouldCache(false);
        requestQueue.add(adConfigRequest);

    }

    /**
     * Goes to S_FirstSplashActivity when AdManager.splashScreen is "1" and to
     * S_SecondSplashActivity for any other value. Because equals is called on the field, it must
     * be set before this runs. The splash then finishes so back can't return to it.
     */
    public final void openNextActivity() {

        Intent intent;
        if (AdManager.splashScreen.equals("1")) {
            intent = new Intent(S_SplashScreen.this, S_FirstSplashActivity.class);
        } else {
            intent = new Intent(S_SplashScreen.this, S_SecondSplashActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Back is ignored, so the user can't leave the splash while config and ads load.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The connection polling (RetryRunnable, or ConnectionRetryCallback's poller that replaces
     * it) stops with the splash.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        retryHandler.removeCallbacks(retryRunnable);
    }

     /**
      * Hands this screen, and an AppOpenAction bound to it, to AdManager's app-open display.
      */
     public static void startAdFlow(S_SplashScreen screen){
         AdManager.getInstance(screen).showAppOpenAd(screen,new AppOpenAction(screen));
     }

     /**
      * Builds the interstitial queue from stored settings and shows its first entry. When ads are
      * off, or neither sequence mode applies, the close action runs at once so the flow continues
      * without an ad.
      */
     public static void showInterstitialAd(S_SplashScreen screen){
         InterstitialAdManager2 instance;
         if (InterstitialAdManager2.instance == null){
             InterstitialAdManager2.instance = new InterstitialAdManager2(screen);
         }

         instance = InterstitialAdManager2.instance;

         // The close action is registered before any show; the fallback branches below call it
         // directly and then clear it so it runs once.
         InterstitialAdManager2.closeListener = new InterstitialCloseAction(screen);
         // admobLastIndex advances on every call, while facebookLastIndex advances only when ads
         // are enabled; the latter picks the entry in alternate mode.
         InterstitialAdManager2.admobLastIndex++;

         if (AdManager.adShowStatus != 0) {
             InterstitialAdManager2.facebookLastIndex++;
             // Mode 0 uses the platform sequence in its stored order; mode 1 leads with one entry
             // of the alternate sequence and then adds the platform sequence.
             int howShowAd = AdManager.prefs.getInt("app_howShowAdInterstitial", 0);
             String platformSequence = AdManager.prefs.getString("app_adPlatformSequenceInterstitial", "");
             String alternateSequence = AdManager.prefs.getString("app_alernateAdShowInterstitial", "");
             instance.adQueue = new ArrayList<>();
             if (howShowAd == 0 && !platformSequence.isEmpty()) {
                 String[] platforms = platformSequence.split(",");
                 for (String platform : platforms) {
                     instance.adQueue.add(platform);
                 }
             } else if (howShowAd == 1 && !alternateSequence.isEmpty()) {
                 String[] alternates = alternateSequence.split(",");

                 // Only the entry at facebookLastIndex modulo the list length is added, and only
                 // when that remainder is 0 to 10. Example: alternates "A,B,C" with index 4 give 4
                 // % 3 = 1, so the queue starts with "B".
                 for (int index = 0; index <= 10; index++) {
                     if (InterstitialAdManager2.facebookLastIndex % alternates.length == index) {
                         instance.adQueue.add(alternates[index]);
                     }
                 }

                 String[] sequence = platformSequence.split(",");
                 // Each platform is appended unless it equals the queue head, so sequence "A,B,C"
                 // after head "B" gives B, A, C. If the alternate step added nothing, the queue
                 // stays empty and no ad is shown.
                 for (String platform : sequence) {
                     if (instance.adQueue.size() != 0) {
                         if (!instance.adQueue.get(0).equals(platform)) {
                             instance.adQueue.add(platform);
                         }
                     }
                 }
             } else if (InterstitialAdManager2.closeListener != null) {
                 InterstitialAdManager2.closeListener.onAction();
                 InterstitialAdManager2.closeListener = null;
             }
             if (instance.adQueue.size() != 0) {
                 // Only the head of the queue is shown here, with the launcher icon as the first
                 // argument.
                 instance.showAd(R.mipmap.ic_launcher, instance.adQueue.get(0),screen);
             }
         } else if (InterstitialAdManager2.closeListener != null) {
             InterstitialAdManager2.closeListener.onAction();
             InterstitialAdManager2.closeListener = null;
         }
     }


}
