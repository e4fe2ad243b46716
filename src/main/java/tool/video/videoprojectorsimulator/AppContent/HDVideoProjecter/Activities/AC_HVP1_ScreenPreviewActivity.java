/*
 * Shows one of 23 projector screen images, picked by the "pos" extra. On apply it records that
 * index in AppState.selectedPos before choosing where to go next. When the "path" extra is 0 or
 * absent it opens the custom folder picker behind an interstitial. Otherwise it opens the video
 * result screen behind an interstitial if AppState.videoPath holds a path, or confirms the pick
 * with RESULT_OK and leaves. Every exit runs through onBackPressed, which finishes only from the
 * interstitial callback, and finish adds a slide-out transition.
 */
package tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;
import app.projector.ScreenPreviewLauncher;
import app.promo.NavigationUtils;

import state.AppState;

import base.BaseActivity;

import java.util.ArrayList;

import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.customvideo.AC_HVP1_CustomFolderActivity;
import tool.video.videoprojectorsimulator.R;

public class AC_HVP1_ScreenPreviewActivity extends BaseActivity {
    public ImageView screenImage;
    public ArrayList<Integer> imageIds = new ArrayList<>();

    /**
     * Only the apply button is handled; clicks from any other view do nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_apply) {
            // The index is stored before branching, so both the folder route and the video route
            // see the new pick; a missing "pos" gives 0, the first image.
            AppState.selectedPos=getIntent().getIntExtra("pos",0);
            if (getIntent().getIntExtra("path",0)==0) {
                Intent intent = new Intent(this, AC_HVP1_CustomFolderActivity.class);
                AdManager.getInstance(this).showInterstitial(
                        R.mipmap.ic_launcher,
                        this,
                        new ScreenPreviewLauncher(this, intent),
                        "", AdManager.mainClickCntSwAd);
            }else {

                // The null test comes first so the later calls cannot throw; the literal string
                // "null" is also read as no video chosen.
                if (AppState.videoPath == null || AppState.videoPath.isEmpty() || AppState.videoPath.equals("") || AppState.videoPath.equals("null")) {

                    Toast.makeText(getApplicationContext(), "Successfully theme select", Toast.LENGTH_SHORT).show();
                    // RESULT_OK makes the caller see this as a confirmed selection.
                    setResult(RESULT_OK);
                    onBackPressed();
                } else {
                    Intent intent = new Intent(getApplicationContext(), AC_HVP1_VideoListResultActivity.class);
                    AdManager.getInstance(this).showInterstitial(
                            R.mipmap.ic_launcher,
                            this,
                            new ScreenPreviewLauncher(this, intent),
                            "", AdManager.mainClickCntSwAd);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ac_hvp1_activity_screen_preview);
        
        NavigationUtils.setupAnimHeader(this, findViewById(R.id.rl_anim_header), 4);

        // Entry i is hvp3_img_(i+1), so pos 5 shows hvp3_img_6. AC_HVP1_VideoListResultActivity
        // builds the same list and indexes it with AppState.selectedPos, so both lists must keep
        // this order.
        this.imageIds = new ArrayList<>();
        imageIds.add(R.drawable.hvp3_img_1);
        imageIds.add(R.drawable.hvp3_img_2);
        imageIds.add(R.drawable.hvp3_img_3);
        imageIds.add(R.drawable.hvp3_img_4);
        imageIds.add(R.drawable.hvp3_img_5);
        imageIds.add(R.drawable.hvp3_img_6);
        imageIds.add(R.drawable.hvp3_img_7);
        imageIds.add(R.drawable.hvp3_img_8);
        imageIds.add(R.drawable.hvp3_img_9);
        imageIds.add(R.drawable.hvp3_img_10);
        imageIds.add(R.drawable.hvp3_img_11);
        imageIds.add(R.drawable.hvp3_img_12);
        imageIds.add(R.drawable.hvp3_img_13);
        imageIds.add(R.drawable.hvp3_img_14);
        imageIds.add(R.drawable.hvp3_img_15);
        imageIds.add(R.drawable.hvp3_img_16);
        imageIds.add(R.drawable.hvp3_img_17);
        imageIds.add(R.drawable.hvp3_img_18);
        imageIds.add(R.drawable.hvp3_img_19);
        imageIds.add(R.drawable.hvp3_img_20);
        imageIds.add(R.drawable.hvp3_img_21);
        imageIds.add(R.drawable.hvp3_img_22);
        imageIds.add(R.drawable.hvp3_img_23);
        this.screenImage = findViewById(R.id.ivScreen);
        // A "pos" outside 0 to 22 makes get throw IndexOutOfBoundsException here.
        this.screenImage.setImageResource(this.imageIds.get(getIntent().getIntExtra("pos", 0)));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hvp3_from_left_in, R.anim.hvp3_from_right_out);
    }

    @Override
    public void onBackPressed() {
        // finish runs only when the ad manager calls onAction, so the activity stays open until
        // then.
        InterstitialAdManager.getInstance(this).requestInterstitial(R.mipmap.ic_launcher, this, new ActionCallback() {
            @Override
            public void onAction() {
                AC_HVP1_ScreenPreviewActivity.this.finish();
            }
        }, "", AdManager.innerClickCntSwAd);
    }

    @Override
    public void onResume() {
        super.onResume();

        AdManager.getInstance(this).reloadAds(this, AdManager.admobInterstitialIds[1], "");
        InterstitialAdManager.getInstance(this).preloadAds(this, AdManager.admobInterstitialIds[2], "");
    }

    public void Back(View view) {
        // Backing out is not treated as a selection.
        setResult(RESULT_CANCELED);
        // The result is set before onBackPressed so it is already in place when finish runs from
        // the ad callback.
        onBackPressed();
    }
}
