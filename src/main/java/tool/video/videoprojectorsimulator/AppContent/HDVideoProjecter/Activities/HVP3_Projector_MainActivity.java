/*
 * Main menu of the projector section, where every button tap passes through onClick. Forward
 * navigation goes through startActivityAfterAd, which hands the target intent to AdManager's
 * interstitial call and starts it only from that call's callback. Back navigation asks
 * InterstitialAdManager for an interstitial and finishes only from its callback. finish then plays
 * the reverse slide. onResume reloads both ad managers each time the screen returns to the front,
 * and onCreate fills the native ad slot and animated headers before sliding the header and main
 * panels in.
 */
package tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import base.BaseActivity;

import app.promo.NavigationUtils;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;

import tool.video.videoprojectorsimulator.R;

public class HVP3_Projector_MainActivity extends BaseActivity {

    /**
     * The intent is captured by the callback and started only inside onAction, so the screen
     * changes only when AdManager invokes that callback. The enter animation pair is applied right
     * after startActivity, as overridePendingTransition requires.
     */
    public final void startActivityAfterAd(final Intent intent) {
        AdManager.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this, new ActionCallback() {
            @Override
            public void onAction() {
                startActivity(intent);
                overridePendingTransition(R.anim.hvp3_from_right_in, R.anim.hvp3_from_left_out);
            }
        }, "", AdManager.mainClickCntSwAd);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is applied after super.finish, reversing the forward slide so this screen
        // leaves to the right.
        overridePendingTransition(R.anim.hvp3_from_left_in, R.anim.hvp3_from_right_out);
    }

    @Override
    public void onBackPressed() {
        // finish runs only from the callback, so a back press leaves the screen only after
        // InterstitialAdManager calls onAction.
        InterstitialAdManager.getInstance(this).requestInterstitial(R.mipmap.ic_launcher, this, new ActionCallback() {
            @Override
            public void onAction() {
                finish();
            }
        }, "", AdManager.innerClickCntSwAd);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so ads are requested again after each child
        // activity closes.
        AdManager.getInstance(this).reloadAds(this, AdManager.admobInterstitialIds[1], "");
        InterstitialAdManager.getInstance(this).preloadAds(this, AdManager.admobInterstitialIds[2], "");
    }

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_setting:
                startActivityAfterAd(new Intent(HVP3_Projector_MainActivity.this, HVP3_SettingActivity.class));
                break;
            case R.id.iv_select_video:
                // The video and theme buttons open the same list activity and differ only in the
                // integer "path" extra (0 or 1).
                intent = new Intent(HVP3_Projector_MainActivity.this, HVP3_ScreenListActivity.class);
                intent.putExtra("path", 0);
                startActivityAfterAd(intent);
                break;
            case R.id.iv_theme:
                intent = new Intent(HVP3_Projector_MainActivity.this, HVP3_ScreenListActivity.class);
                intent.putExtra("path", 1);
                startActivityAfterAd(intent);
                break;
            case R.id.iv_guide:
                startActivityAfterAd(new Intent(HVP3_Projector_MainActivity.this, HP_HowProjectWorks.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hvp3_activity_projector_main);

        AdManager.getInstance(this).showBannerAd(findViewById(R.id.native_container),"e9e9e9","1",AdManager.admobNativeIds[1],"");

        NavigationUtils.setupAnimHeader(this,
                findViewById(R.id.rl_anim_header), 4);
        NavigationUtils.setupAnimBanners(this,
                findViewById(R.id.rl_anim1),
                findViewById(R.id.rl_anim2),
                findViewById(R.id.rl_anim3));

        findViewById(R.id.ll_header).startAnimation(AnimationUtils.loadAnimation(this, R.anim.hvp3_slide_top_to_bottom));
        findViewById(R.id.ll_main).startAnimation(AnimationUtils.loadAnimation(this, R.anim.hvp3_slide_bottom_to_top));
    }
}
