/*
 * Settings screen with a volume bar bound to the music stream and a brightness bar seeded from the
 * system brightness setting. onCreate sizes each SeekBar to its source's range, sets its current
 * value and attaches VolumeSeekListener or BrightnessSeekListener, both given this activity. The
 * listeners can reach the resolver, window and audio fields through it. Back presses show an
 * interstitial through InterstitialAdManager and finish in its callback. Unlike the other screens,
 * onResume only preloads InterstitialAdManager.
 */
package tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import base.BaseActivity;

import app.projector.BrightnessSeekListener;
import app.projector.VolumeSeekListener;

import app.promo.NavigationUtils;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;

import tool.video.videoprojectorsimulator.R;

public class HVP3_SettingActivity extends BaseActivity {
    /**
     * Static, so the last value read survives across instances and stays reachable from other
     * classes. If the settings lookup fails, the bar shows whatever value this already held (0 on
     * first use).
     */
    public static int brightness = 0;
    public SeekBar brightnessBar;
    public ContentResolver resolver;
    /**
     * Stays null if the audio setup below throws.
     */
    public SeekBar soundBar = null;
    public AudioManager audioManager = null;
    public Window window;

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
                finish();
            }
        }, "", AdManager.innerClickCntSwAd);
    }

    @Override
    public void onResume() {
        super.onResume();
        InterstitialAdManager.getInstance(this).preloadAds(this, AdManager.admobInterstitialIds[2], "");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.hvp3_activity_setting);

        AdManager.getInstance(this).showBannerAd(findViewById(R.id.native_container),"e9e9e9","1",AdManager.admobNativeIds[1],"");

        NavigationUtils.setupAnimHeader(this, findViewById(R.id.rl_anim_header), 4);
        NavigationUtils.setupAnimBanners(this,
                findViewById(R.id.rl_anim1),
                findViewById(R.id.rl_anim2),
                findViewById(R.id.rl_anim3));
        findViewById(R.id.ll_header).startAnimation(AnimationUtils.loadAnimation(this, R.anim.hvp3_slide_top_to_bottom));
        findViewById(R.id.ll_main).startAnimation(AnimationUtils.loadAnimation(this, R.anim.hvp3_slide_bottom_to_top));
        this.brightnessBar = findViewById(R.id.BrightBar);
        this.resolver = getContentResolver();
        this.window = getWindow();
        // Any failure while setting up volume is printed and skipped, so the sound bar may have no
        // listener while brightness setup still runs.
        try {
            this.soundBar = findViewById(R.id.SoundBar);
            this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The bar range is 0 up to the music stream's maximum step count, so one bar step
            // equals one volume step.
            int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            this.soundBar.setMax(maxVolume);
            this.soundBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            this.soundBar.setOnSeekBarChangeListener(new VolumeSeekListener(HVP3_SettingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 255 matches the 0–255 range of the system screen_brightness setting, so bar progress
        // equals the setting value.
        this.brightnessBar.setMax(255);
        // Each key press moves the bar one brightness unit.
        this.brightnessBar.setKeyProgressIncrement(1);
        try {
            // SettingNotFoundException is the only failure caught; the bar then falls back to the
            // static value.
            brightness = Settings.System.getInt(this.resolver, "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        this.brightnessBar.setProgress(brightness);
        this.brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(HVP3_SettingActivity.this));
    }
}
