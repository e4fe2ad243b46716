/*
 * Runs the second splash screen, with animated banners, a one-row horizontal strip of other apps
 * filled by S_NetworkChangeReceiver, and buttons for the privacy policy, start, more apps and
 * rating. Start shows an interstitial through AdManager, then opens ContinueActivity or
 * HVP3_MainActivity depending on extraScreen1. When exitScreen is "1", back runs the same ad-queue
 * flow as the first splash before opening S_ThankyouActivity; otherwise it needs a second press
 * within two seconds to close the task's activities. A RESULT_OK from the thank-you screen is
 * passed up so that the first splash finishes as well.
 */
package tool.video.videoprojectorsimulator.SplashExit.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import ui.explore.SecondSplashAdapter;

import java.util.ArrayList;

import app.promo.NavigationUtils;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppItem;

import helper.AppInstallUtils;

import tool.video.videoprojectorsimulator.AppContent.ContinueActivity;
import tool.video.videoprojectorsimulator.AppContent.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.R;
import tool.video.videoprojectorsimulator.SplashExit.Receiver.S_NetworkChangeReceiver;

public class S_SecondSplashActivity extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView allAppsList;
    public TextView moreAppsText;
    public ArrayList<AppItem> apps;
    public SecondSplashAdapter adapter;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable.
     */
    public boolean backPressedOnce = false;
    public RecyclerView.LayoutManager layoutManager;
    public S_NetworkChangeReceiver networkReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_second_splash);
        NavigationUtils.setupAnimBanners(this, findViewById(R.id.rl_anim1), findViewById(R.id.rl_anim2), findViewById(R.id.rl_anim3));
        moreAppsText = findViewById(R.id.text_more_apps);
        allAppsList = findViewById(R.id.recycler_all_apps);
        allAppsList.setHasFixedSize(true);
        // One row, scrolled horizontally, holds the app strip.
        layoutManager = new GridLayoutManager(this,1, GridLayoutManager.HORIZONTAL,false);
        allAppsList.setLayoutManager(layoutManager);

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch(view.getId())
        {
            case R.id.iv_policy:
                if (AppInstallUtils.isNetworkAvailable(this)) {
                    // The break inside the if leaves the switch, so the toast shows only when
                    // there is no network or no policy link.
                    if (AdManager.getInstance(this).privacyPolicyLink != null) {
                        intent = new Intent(this, S_WebActivity.class);
                        startActivity(intent);
                        break;
                    }
                }
                Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                break;

            case R.id.iv_play:
                AdManager.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        // An extraScreen1 value of "1" opens ContinueActivity; any other value
                        // opens HVP3_MainActivity.
                        if(AdManager.extraScreen1.equals("1")) {
                            startActivity(new Intent(S_SecondSplashActivity.this, ContinueActivity.class));
                        }
                        else {
                            startActivity(new Intent(S_SecondSplashActivity.this, HVP3_MainActivity.class));
                        }
                    }
                }, "", AdManager.mainClickCntSwAd);
                break;
            case R.id.iv_more:
                intent = new Intent(this, S_MoreAppActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_rate:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (AdManager.exitScreen.equals("1")) {
            AdManager2 interstitial = AdManager2.getInstance(this);
            ActionCallback listener = new ActionCallback() {
                @Override
                public void onAction() {
                    Intent intent = new Intent(S_SecondSplashActivity.this, S_ThankyouActivity.class);
                    // Request code 3 is matched in onActivityResult to pass RESULT_OK back to the
                    // first splash.
                    S_SecondSplashActivity.this.startActivityForResult(intent, 3);
                }
            };
            AdManager2.closeListener = listener;
            // Ads disabled: continue straight away
            if (AdManager.adShowStatus == 0) {
                ActionCallback callback = AdManager2.closeListener;
                if (callback != null) {
                    callback.onAction();
                    AdManager2.closeListener = null;
                }
            }
            else {
                // Build the order of ad platforms to try from the saved interstitial settings
                int showType = AdManager.prefs.getInt("app_howShowAdInterstitial", 0);
                String sequence = AdManager.prefs.getString("app_adPlatformSequenceInterstitial", "");
                String alternate = AdManager.prefs.getString("app_alernateAdShowInterstitial", "");
                interstitial.adQueue = new ArrayList<>();
                // Same queue rules as the first splash's create button: type 0 takes the sequence
                // in order, type 1 puts the rotated pick first followed by the rest of the
                // sequence, and anything else opens the thank-you screen with no ad.
                if (showType == 0 && !sequence.isEmpty()) {
                    String[] platforms = sequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        interstitial.adQueue.add(platforms[i]);
                    }
                } else if (showType == 1 && !alternate.isEmpty()) {
                    String[] alternates = alternate.split(",");
                    AdManager.interstitialAlternateIndex++;
                    for (int i = 0; i <= 10; i++) {
                        if (AdManager.interstitialAlternateIndex % alternates.length == i) {
                            interstitial.adQueue.add(alternates[i]);
                        }
                    }
                    String[] platforms = sequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        if (interstitial.adQueue.size() != 0 && !interstitial.adQueue.get(0).equals(platforms[i])) {
                            interstitial.adQueue.add(platforms[i]);
                        }
                    }
                } else {
                    ActionCallback callback = AdManager2.closeListener;
                    if (callback != null) {
                        callback.onAction();
                        AdManager2.closeListener = null;
                    }
                }
                if (interstitial.adQueue.size() != 0) {
                    interstitial.showAd(R.mipmap.ic_launcher, interstitial.adQueue.get(0), this);
                }
            }
        }
        else{
            if (backPressedOnce) {
                // A second press within the window finishes this activity and the ones below it in
                // the task with the same affinity, such as the first splash.
                finishAffinity();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The main-looper handler resets the flag after 2000 ms, so a later press counts as
            // the first again.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads through AdManager with interstitial id index 1, separately from the AdManager2
        // preload below, which defaults to index 5.
        AdManager.getInstance(this).reloadAds(this,AdManager.admobInterstitialIds[1], "");
        AdManager2 adManager = AdManager2.getInstance(this);
        String placementId = AdManager.admobInterstitialIds[5];
        String facebookPlacementId = "";
        if (AdManager.admobLoadAdIdsType == 2) {
            placementId = adManager.resolveAdId("Admob", "I", "First");
        }

        if (AdManager.facebookLoadAdIdsType == 2) {
            facebookPlacementId = adManager.resolveAdId("Facebookaudiencenetwork", "I", "First");
        }

        if (AdManager.adShowStatus != 0) {
            if (AdManager.admobShowStatus == 1) {
                // Loads only when the resolved id is non-empty and not the one already held, as in
                // the first splash.
                if (!placementId.isEmpty() && !adManager.admobPlacementId.equals(placementId)) {
                    adManager.loadAdmobInterstitial(this, placementId);
                }
            }
            if (AdManager.facebookShowStatus == 1) {
                if (!facebookPlacementId.isEmpty() && !adManager.facebookPlacementId.equals(facebookPlacementId)) {
                    adManager.loadFacebookInterstitial(this, facebookPlacementId);
                }
            }
        }
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; each resume makes a new receiver, so this one
        // must be removed first.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calling setResult before finish hands RESULT_OK to the first splash, which started this
        // screen with code 1020 and finishes on that result.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
