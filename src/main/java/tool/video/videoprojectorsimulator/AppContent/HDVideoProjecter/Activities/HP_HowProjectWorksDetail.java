/*
 * Shows one projector guide chosen by the "data" extra: a heading, an HTML string resource
 * rendered into text_data1, and an image. The image card is hidden for the difference guide. Back,
 * from the icon or the key, finishes only from an interstitial callback and slides out.
 */
package tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;
import app.promo.NavigationUtils;

import base.BaseActivity;

import tool.video.videoprojectorsimulator.R;

public class HP_HowProjectWorksDetail extends BaseActivity {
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
                HP_HowProjectWorksDetail.this.finish();
            }
        }, "", AdManager.innerClickCntSwAd);
    }

    /**
     * Only the back icon is handled here.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hp_activity_how_project_works_detail);
        
        // The native ad goes into native_container with the same arguments as on the topic list
        // screen.
        AdManager.getInstance(this).showBannerAd(
            findViewById(R.id.native_container),
            "e9e9e9", "1", AdManager.admobNativeIds[1], ""
        );
        
        NavigationUtils.setupAnimHeader(this, findViewById(R.id.rl_anim_header), 4);
        // This stays empty when no case matches.
        String guideText = "";
        // The "data" extra must be present, since equals is called on it; HP_HowProjectWorks
        // always sends one. The three tests are independent, but the values differ, so at most one
        // matches.
        if (getIntent().getStringExtra("data").equals("1")) {
            ((TextView) findViewById(R.id.tvHeading)).setText("LCD Guide");
            guideText = getString(R.string.text1);
            ((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.hvp3_guide_img_2);
        }
        if (getIntent().getStringExtra("data").equals("2")) {
            ((TextView) findViewById(R.id.tvHeading)).setText("DLP Guide");
            guideText = getString(R.string.text2);
            ((ImageView) findViewById(R.id.iv_img)).setImageResource(R.drawable.hvp3_guide_img_1);
        }
        if (getIntent().getStringExtra("data").equals("3")) {
            ((TextView) findViewById(R.id.tvHeading)).setText("Difference Guide");
            guideText = getString(R.string.text3);
            // The difference guide has no picture, so its whole card is removed from the layout
            // rather than left empty.
            findViewById(R.id.crd_img).setVisibility(View.GONE);
        }
        // The one-argument fromHtml is the only form available before API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) findViewById(R.id.text_data1)).setText(Html.fromHtml(guideText, Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) findViewById(R.id.text_data1)).setText(Html.fromHtml(guideText));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the InterstitialAdManager slot used by onBackPressed is preloaded; this screen
        // starts no further screens, so AdManager's slot is not reloaded here.
        InterstitialAdManager.getInstance(this).preloadAds(this, AdManager.admobInterstitialIds[2], "");
    }
}
