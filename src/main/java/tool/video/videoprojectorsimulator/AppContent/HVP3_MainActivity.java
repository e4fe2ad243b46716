/*
 * Main menu screen offering the video projector and the video player. Each choice goes straight to
 * its activity, or, when AdManager.extraScreen2 is "1", to SelectBtnActivity with "pos" set to 1
 * or 2. Every forward navigation goes through showAdThenStart so an interstitial is offered first,
 * and back goes through InterstitialAdManager before finishing. Ads reload on each resume, and the
 * two menu entries get staggered slide-alpha animations on creation.
 */
package tool.video.videoprojectorsimulator.AppContent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.promo.NavigationUtils;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_FileActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.HVP3_Projector_MainActivity;
import tool.video.videoprojectorsimulator.R;

public class HVP3_MainActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hvp3_activity_main);

        AdManager.getInstance(this).showBannerAd(findViewById(R.id.native_container), "e9e9e9", "1", AdManager.admobNativeIds[1],"");

        NavigationUtils.setupAnimHeader(this, findViewById(R.id.rl_anim_header), 4);
        NavigationUtils.setupAnimBanners(this, findViewById(R.id.rl_anim1), findViewById(R.id.rl_anim2), findViewById(R.id.rl_anim3));

        findViewById(R.id.iv_back).findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.tv_title).setSelected(true);

        findViewById(R.id.ll_hd_video_projecter).startAnimation(AnimationUtils.loadAnimation(this, R.anim.hvp3_slide_alpha_1));
        findViewById(R.id.ll_mira_cast).startAnimation(AnimationUtils.loadAnimation(this, R.anim.hvp3_slide_alpha_2));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Both cases only build the Intent and then share showAdThenStart; views with other ids
        // fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.video_project:
                // Any value other than "1" skips the selection screen; calling equals on
                // extraScreen2 requires it to be non-null here.
                if (!AdManager.extraScreen2.equals("1")) {
                    intent = new Intent(this, HVP3_Projector_MainActivity.class);
                } else {
                    // pos tells SelectBtnActivity which icons, title and target to use: 1 for the
                    // projector, 2 for the player.
                    intent = new Intent(HVP3_MainActivity.this, SelectBtnActivity.class).putExtra("pos", 1);
                }
                showAdThenStart(intent);
                break;
            case R.id.mira_cast:
                if (!AdManager.extraScreen2.equals("1")) {
                    intent = new Intent(this, HVP3_FileActivity.class);
                } else {
                    intent = new Intent(HVP3_MainActivity.this, SelectBtnActivity.class).putExtra("pos", 2);
                }
                showAdThenStart(intent);
                break;
        }
    }
    /**
     * The intent is final so the anonymous callback can capture it and start it later, once the
     * interstitial flow calls onAction; the slide transition is applied right after startActivity.
     */
    public final void showAdThenStart(final Intent intent) {
        AdManager.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this,
                new ActionCallback() {
                    @Override
                    public void onAction() {
                        startActivity(intent);
                        overridePendingTransition(R.anim.hvp3_from_right_in, R.anim.hvp3_from_left_out);
                    }
                }, "", AdManager.mainClickCntSwAd);
    }


    @Override
    public void onBackPressed() {
        // finish runs only from the ad callback, so back does not close this screen until
        // InterstitialAdManager calls onAction.
        InterstitialAdManager.getInstance(this).requestInterstitial(R.mipmap.ic_launcher, this,
                new ActionCallback() {
                    @Override
                    public void onAction() {
                        finish();
                    }
                }, "", AdManager.innerClickCntSwAd);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads reload on every resume so both managers have an interstitial ready after returning
        // from a child screen; index 1 goes to AdManager and index 2 to InterstitialAdManager.
        AdManager.getInstance(this).reloadAds(this, AdManager.admobInterstitialIds[1],"");
        InterstitialAdManager.getInstance(this).preloadAds(this,AdManager.admobInterstitialIds[2],"");
    }

    /**
     * Overridden so every close, including the one triggered from the back-ad callback, plays the
     * left-in/right-out transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hvp3_from_left_in, R.anim.hvp3_from_right_out);
    }

}
