/*
 * Shows an in-between screen with a banner ad, an animated promo header and banners, and four
 * blinking images. The continue button opens HVP3_MainActivity after an interstitial, and the rate
 * button opens the store listing. Going back also passes through an interstitial before the screen
 * finishes. onResume reloads both ad managers each time the screen returns to the foreground.
 */
package tool.video.videoprojectorsimulator.AppContent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.promo.NavigationUtils;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;

import tool.video.videoprojectorsimulator.R;

public class ContinueActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue);

        AdManager.getInstance(this).showBannerAd(findViewById(R.id.native_container), "e9e9e9", "1", AdManager.admobNativeIds[1],"");

        NavigationUtils.setupAnimHeader(this, findViewById(R.id.rl_anim_header), 4);
        NavigationUtils.setupAnimBanners(this, findViewById(R.id.rl_anim1), findViewById(R.id.rl_anim2), findViewById(R.id.rl_anim3));

        findViewById(R.id.iv_back).findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.tv_title).setSelected(true);

        blinkView(findViewById(R.id.anim1));
        blinkView(findViewById(R.id.anim2));
        blinkView(findViewById(R.id.anim3));
        blinkView(findViewById(R.id.anim4));
    }

    /**
     * Fades the image from fully transparent to fully opaque over 800 ms after a 20 ms delay, then
     * plays in reverse and repeats forever, so each image pulses continuously.
     */
    public final void blinkView(ImageView imageView) {
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(800);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(animation);

    }

    /**
     * Acts only on the continue and rate views, chosen by id; any other view id does nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_continue) {
            // Navigation sits inside the callback, so HVP3_MainActivity starts only when the ad
            // manager calls onAction; AdManager.mainClickCntSwAd is passed through unchanged.
            AdManager.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this,
                    new ActionCallback() {
                        @Override
                        public void onAction() {
                            startActivity(new Intent(ContinueActivity.this, HVP3_MainActivity.class));
                            overridePendingTransition(R.anim.hvp3_from_right_in, R.anim.hvp3_from_left_out);

                        }
                    }, "", AdManager.mainClickCntSwAd);
        } else if (id == R.id.ll_rate) {
            // The market: scheme targets the store app directly; if no activity handles it,
            // startActivity throws ActivityNotFoundException and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish is deferred to the ad callback, so back closes the screen only once the
        // interstitial manager calls onAction; super.onBackPressed is never called.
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
        // Reloading on every resume keeps an interstitial ready in each manager after returning
        // from another screen; index 1 feeds AdManager and index 2 feeds InterstitialAdManager.
        AdManager.getInstance(this).reloadAds(this, AdManager.admobInterstitialIds[1],"");
        InterstitialAdManager.getInstance(this).preloadAds(this,AdManager.admobInterstitialIds[2],"");

    }

    /**
     * Overridden so that every close, including the one from the back-ad callback, uses the
     * left-in/right-out transition, mirroring the right-in/left-out one used when opening
     * HVP3_MainActivity.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hvp3_from_left_in, R.anim.hvp3_from_right_out);
    }

}
