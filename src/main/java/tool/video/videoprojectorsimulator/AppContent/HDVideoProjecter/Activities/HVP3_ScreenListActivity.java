/*
 * Screen that shows a two-column grid of 23 bundled wall images and opens a preview of the one
 * tapped. onCreate builds imageIds in a fixed order, so a grid position maps to one drawable, and
 * hands the list to ScreenAdapter with an OpenPreviewListener. A tap shows an AdManager
 * interstitial whose callback is a ScreenPreviewStarter carrying the tapped position. Back presses
 * go through InterstitialAdManager and finish in its callback, and onResume refreshes the grid and
 * reloads both ad managers.
 */
package tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import java.util.ArrayList;

import screens.ScreenAdapter;

import app.promo.NavigationUtils;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;
import app.projector.ScreenPreviewStarter;

import tool.video.videoprojectorsimulator.R;

public class HVP3_ScreenListActivity extends BaseActivity {
    /**
     * Drawable resource ids in display order; index i is the adapter position reported on a tap.
     */
    public ArrayList<Integer> imageIds;
    /**
     * Created in onCreate; onResume uses it to redraw the grid.
     */
    public ScreenAdapter adapter;
    public RecyclerView recyclerView;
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
        // Refresh the screen list when coming back to it
        try {
            // Any exception here is swallowed, so a failed refresh never blocks the ad reload
            // below.
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        AdManager.getInstance(this).reloadAds(this, AdManager.admobInterstitialIds[1], "");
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
        setContentView(R.layout.hvp3_activity_screen_list);

        AdManager.getInstance(this).showBannerAd(findViewById(R.id.native_container),"e9e9e9","1",AdManager.admobNativeIds[1],"");

        NavigationUtils.setupAnimHeader(this, findViewById(R.id.rl_anim_header), 4);
        findViewById(R.id.ll_header).startAnimation(AnimationUtils.loadAnimation(this, R.anim.hvp3_slide_top_to_bottom));
        findViewById(R.id.ll_main).startAnimation(AnimationUtils.loadAnimation(this, R.anim.hvp3_slide_bottom_to_top));
        this.recyclerView = findViewById(R.id.rv_screenList);
        // Fixed size lets RecyclerView skip relayout of the grid itself when items change.
        this.recyclerView.setHasFixedSize(true);
        // Two columns, vertical, not reversed.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        // The list order decides positions: for example, hvp3_img_1 is position 0 and hvp3_img_23
        // is position 22.
        this.imageIds = new ArrayList<>();
        this.imageIds.add(R.drawable.hvp3_img_1);
        this.imageIds.add(R.drawable.hvp3_img_2);
        this.imageIds.add(R.drawable.hvp3_img_3);
        this.imageIds.add(R.drawable.hvp3_img_4);
        this.imageIds.add(R.drawable.hvp3_img_5);
        this.imageIds.add(R.drawable.hvp3_img_6);
        this.imageIds.add(R.drawable.hvp3_img_7);
        this.imageIds.add(R.drawable.hvp3_img_8);
        this.imageIds.add(R.drawable.hvp3_img_9);
        this.imageIds.add(R.drawable.hvp3_img_10);
        this.imageIds.add(R.drawable.hvp3_img_11);
        this.imageIds.add(R.drawable.hvp3_img_12);
        this.imageIds.add(R.drawable.hvp3_img_13);
        this.imageIds.add(R.drawable.hvp3_img_14);
        this.imageIds.add(R.drawable.hvp3_img_15);
        this.imageIds.add(R.drawable.hvp3_img_16);
        this.imageIds.add(R.drawable.hvp3_img_17);
        this.imageIds.add(R.drawable.hvp3_img_18);
        this.imageIds.add(R.drawable.hvp3_img_19);
        this.imageIds.add(R.drawable.hvp3_img_20);
        this.imageIds.add(R.drawable.hvp3_img_21);
        this.imageIds.add(R.drawable.hvp3_img_22);
        this.imageIds.add(R.drawable.hvp3_img_23);
        // The listener is given this activity so that a tap can use it as the context for the ad
        // and the preview.
        this.adapter = new ScreenAdapter(this, this.imageIds, new OpenPreviewListener(this));
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * A tap on a wall image shows the interstitial, then opens the preview of that image.
     */
    public static class OpenPreviewListener implements ScreenAdapter.ScreenClickListener {
        /**
         * Held so the interstitial and the preview starter have the screen that received the tap.
         */
        public final HVP3_ScreenListActivity activity;
        public OpenPreviewListener(HVP3_ScreenListActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onScreenClick(int position) {
            // The preview is started by ScreenPreviewStarter as the ad callback, passed this
            // listener and the tapped position.
            AdManager.getInstance(activity).showInterstitial(R.mipmap.ic_launcher, activity,
                    new ScreenPreviewStarter(this, position), "", AdManager.mainClickCntSwAd);
        }
    }
}
