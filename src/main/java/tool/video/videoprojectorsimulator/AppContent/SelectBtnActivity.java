/*
 * In-between screen driven by a "pos" extra: 1 shows projector icons and title and leads to
 * HVP3_Projector_MainActivity, and 2 shows player icons and title and leads to HVP3_FileActivity.
 * The main button launches the chosen activity through an ActivityLauncher handed to the
 * interstitial flow. The share button writes the bundled banner image to the external cache as a
 * PNG and shares it together with the store link. Back finishes the screen only through the
 * interstitial callback, and ads reload on each resume.
 */
package tool.video.videoprojectorsimulator.AppContent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import e7.ActivityLauncher;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.promo.NavigationUtils;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_FileActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.HVP3_Projector_MainActivity;
import tool.video.videoprojectorsimulator.R;

public class SelectBtnActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_btn);

        AdManager.getInstance(this).showBannerAd(findViewById(R.id.native_container), "e9e9e9", "1", AdManager.admobNativeIds[1],"");

        NavigationUtils.setupAnimHeader(this, findViewById(R.id.rl_anim_header), 4);
        NavigationUtils.setupAnimBanners(this, findViewById(R.id.rl_anim1), findViewById(R.id.rl_anim2), findViewById(R.id.rl_anim3));

        findViewById(R.id.iv_back).findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.tv_title).setSelected(true);

        // A missing extra defaults to 1, so the projector icons and title are shown; any value
        // other than 1 or 2 leaves the layout's own images and text untouched.
        if (getIntent().getIntExtra("pos",1) == 1) {
            ((ImageView) findViewById(R.id.iv_action1)).setImageResource(R.drawable.iv_projector);
            ((ImageView) findViewById(R.id.iv_action2)).setImageResource(R.drawable.iv_projector);
            ((TextView) findViewById(R.id.tv_action)).setText("HD VIDEO PROJECTOR");
        } else if (getIntent().getIntExtra("pos",1) == 2) {
            ((ImageView) findViewById(R.id.iv_action1)).setImageResource(R.drawable.iv_videoplayer);
            ((ImageView) findViewById(R.id.iv_action2)).setImageResource(R.drawable.iv_videoplayer);
            ((TextView) findViewById(R.id.tv_action)).setText("HD VIDEO PLAYER");
        }

        blinkView(findViewById(R.id.iv_action1));
        blinkView(findViewById(R.id.iv_action2));
        blinkView(findViewById(R.id.iv_action3));
        blinkView(findViewById(R.id.iv_action4));
    }

    /**
     * Fades the image from transparent to opaque over 800 ms after a 20 ms delay, then reverses
     * and repeats forever, so the four action images pulse continuously.
     */
    public final void blinkView(ImageView imageView) {
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(800);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(animation);

    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_main) {
            // Same pos check as in onCreate: a pos other than 1 or 2 makes the main button do
            // nothing.
            if (getIntent().getIntExtra("pos", 1) == 1) {
                // An ActivityLauncher goes in the callback slot instead of an inline
                // ActionCallback; it receives this activity and the target intent, and the ad flow
                // runs it after the interstitial.
                AdManager.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this,
                        new ActivityLauncher(this, new Intent(SelectBtnActivity.this, HVP3_Projector_MainActivity.class)),
                        "", AdManager.mainClickCntSwAd);
            } else if (getIntent().getIntExtra("pos", 1) == 2) {
                AdManager.getInstance(this).showInterstitial(R.mipmap.ic_launcher, this,
                        new ActivityLauncher(this, new Intent(SelectBtnActivity.this, HVP3_FileActivity.class)),
                        "", AdManager.mainClickCntSwAd);
            }
        } else if (id == R.id.ll_share) {
            // The bitmap is decoded from resources on each tap and written under a fixed name, so
            // each share overwrites the previous image.png in the external cache.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.banner);
            File imagePath = new File(getExternalCacheDir() + "/image.png");
            // Try-with-resources closes the stream even when compress or flush throws, and the
            // catch then returns before the share intent is built.
            try (FileOutputStream fos = new FileOutputStream(imagePath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } catch (Exception e) {
                // A write failure is printed and the share intent is never sent.
                e.printStackTrace();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");

            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            // From API 23 (M) onward the file is exposed through FileProvider with the authority
            // packageName + ".provider", which must match a declared provider or getUriForFile
            // throws; older versions pass a plain file Uri.
            intent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? FileProvider.getUriForFile(this, getPackageName() + ".provider", imagePath)
                    : Uri.fromFile(imagePath));
            // The chooser lets the user pick the target app each time instead of using a
            // remembered default handler for ACTION_SEND.
            startActivity(Intent.createChooser(intent, "Share Image using"));
        }
    }

    @Override
    public void onBackPressed() {
        // finish is deferred to the ad callback, so back closes this screen only after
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
        // Reloading on each resume keeps an interstitial ready in both managers after returning
        // from the launched screen; index 1 goes to AdManager and index 2 to
        // InterstitialAdManager.
        AdManager.getInstance(this).reloadAds(this, AdManager.admobInterstitialIds[1],"");
        InterstitialAdManager.getInstance(this).preloadAds(this,AdManager.admobInterstitialIds[2],"");

    }

}
