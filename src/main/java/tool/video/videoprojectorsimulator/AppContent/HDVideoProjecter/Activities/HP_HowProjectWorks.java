/*
 * Lists three projector guide topics and opens HP_HowProjectWorksDetail for the tapped one,
 * passing "1", "2" or "3" as the "data" extra. Every launch goes through launchWithAd, which
 * starts the screen only from the interstitial callback. Every exit goes through onBackPressed,
 * which finishes from an interstitial callback with a reverse slide. onCreate also fills the
 * native container with an ad and sets up the animated header.
 */
package tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;
import app.promo.NavigationUtils;

import base.BaseActivity;

import tool.video.videoprojectorsimulator.R;

public class HP_HowProjectWorks extends BaseActivity {
    /**
     * The intent is final so the callback can use it; startActivity and the forward slide run only
     * when the ad manager calls onAction.
     */
    public final void launchWithAd(final Intent intent) {
        AdManager.getInstance(this).showInterstitial(
                R.mipmap.ic_launcher,
                this,
                new ActionCallback() {
                    @Override
                    public void onAction() {
                        startActivity(intent);
                        overridePendingTransition(R.anim.hvp3_from_right_in, R.anim.hvp3_from_left_out);
                    }
                },
                "", AdManager.mainClickCntSwAd
        );
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hvp3_from_left_in, R.anim.hvp3_from_right_out);
    }

    @Override
    public void onBackPressed() {
        InterstitialAdManager.getInstance(this).requestInterstitial(R.mipmap.ic_launcher, this, new ActionCallback() {
            @Override
            public void onAction() {
                HP_HowProjectWorks.this.finish();
            }
        }, "", AdManager.innerClickCntSwAd);
    }

    public void onClick(View view) {
        // Views with other ids are ignored.
        switch (view.getId()) {

            case R.id.ll_lcd:
                // The detail screen maps "1", "2" and "3" to the LCD, DLP and difference guides.
                launchWithAd(new Intent(this, HP_HowProjectWorksDetail.class).putExtra("data", "1"));
                break;
            case R.id.ll_dlp:
                launchWithAd(new Intent(this, HP_HowProjectWorksDetail.class).putExtra("data", "2"));
                break;
            case R.id.ll_difference:
                launchWithAd(new Intent(this, HP_HowProjectWorksDetail.class).putExtra("data", "3"));
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hp_activity_how_project_works);
        
        AdManager.getInstance(this).showBannerAd(
            findViewById(R.id.native_container), 
            "e9e9e9", "1", AdManager.admobNativeIds[1], ""
        );
        
        NavigationUtils.setupAnimHeader(this, findViewById(R.id.rl_anim_header), 4);
        // The back icon reuses onBackPressed, so it shows the same interstitial as the system back
        // key.
        findViewById(R.id.iv_back).findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HP_HowProjectWorks.this.onBackPressed();
            }
        });
        // Selecting the title lets it scroll if the layout gives it marquee ellipsizing.
        findViewById(R.id.tv_title).setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        AdManager.getInstance(this).reloadAds(this, AdManager.admobInterstitialIds[1], "");
        
        InterstitialAdManager.getInstance(this).preloadAds(this, AdManager.admobInterstitialIds[2], "");
    }
}
