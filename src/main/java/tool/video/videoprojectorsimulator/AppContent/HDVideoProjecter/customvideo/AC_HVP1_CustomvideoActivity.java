/*
 * Shows the videos of one folder, chosen by AppState.selectedFolderPosition in the static
 * videoFolders list that AC_HVP1_CustomFolderActivity built. onCreate titles the screen with that
 * folder's name and starts LoadFolderVideosTask. The task copies the folder's item list into the
 * static videos field, then builds a VideoAdapter with a VideoClickListener. The folder screen
 * must have filled videoFolders first in the same process; otherwise the lookups in onCreate and
 * the task throw. Back presses show an interstitial and finish in its callback, and onResume
 * reloads both ad managers.
 */
package tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.customvideo;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anim.VideoItemAnimator;

import state.AppState;

import media.VideoAdapter;
import media.VideoClickListener;
import media.VideoItem;

import base.BaseActivity;

import java.util.ArrayList;

import app.promo.NavigationUtils;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;

import tool.video.videoprojectorsimulator.R;

public class AC_HVP1_CustomvideoActivity extends BaseActivity {
    public ProgressDialog progressDialog;
    /**
     * Static and set by the task to the same list object held by the selected VideoFolder, not a
     * copy.
     */
    public static ArrayList<VideoItem> videos;
    public RecyclerView recyclerView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_hvp1_activity_customvideo);
        AdManager.getInstance(this).showBannerAd(findViewById(R.id.native_container),"e9e9e9","1",AdManager.admobNativeIds[1],"");

        NavigationUtils.setupAnimHeader(this, findViewById(R.id.rl_anim_header), 4);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // VideoItemAnimator drives the add, remove and move animations of the rows.
        recyclerView.setItemAnimator(new VideoItemAnimator());

        TextView titleText = findViewById(R.id.tv_title);
        // This reads the shared folder list directly, so the selected position must be a valid
        // index into it.
        titleText.setText(AC_HVP1_CustomFolderActivity.videoFolders.get(AppState.selectedFolderPosition).folderName);
        new LoadFolderVideosTask().execute();
    }

    public class LoadFolderVideosTask extends AsyncTask {
        public void onPostExecute(Object result) {
            // Runs on the main thread after the list reference is in place.
            VideoAdapter adapter = new VideoAdapter(AC_HVP1_CustomvideoActivity.this, videos);
            recyclerView.setAdapter(adapter);
            adapter.clickListener = new VideoClickListener(AC_HVP1_CustomvideoActivity.this);
            progressDialog.dismiss();
        }


        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(AC_HVP1_CustomvideoActivity.this,R.style.FbAdDialogStyle);
            progressDialog.setMessage("Please wait data retriving..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        public Object doInBackground(Object[] params) {
            videos = AC_HVP1_CustomFolderActivity.videoFolders.get(AppState.selectedFolderPosition).videoItems;
            progressDialog.dismiss();
            return "Executed";
        }
    }

    public void Back(View v) {
        onBackPressed();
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
                finish();
            }
        }, "", AdManager.innerClickCntSwAd);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance(this).reloadAds(this, AdManager.admobInterstitialIds[1], "");
        InterstitialAdManager.getInstance(this).preloadAds(this, AdManager.admobInterstitialIds[2], "");

    }
}
