/*
 * Scans the device's video library on a background task and groups each video that still exists on
 * disk by its bucket display name into SessionRegistry.sessions, then shows those groups through a
 * VideoFolderAdapter. onCreate wires the list views and then starts LoadVideosTask. That task
 * blocks the screen with a progress dialog in onPreExecute, rebuilds the shared list in
 * doInBackground, and in onPostExecute either attaches the adapter or shows the empty layout
 * before dismissing the dialog. Because the list is a shared static, onActivityResult only needs
 * to re-point the adapter at it after another screen has edited it. Back presses go through an
 * interstitial request whose callback performs the actual finish.
 */
package tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anim.VideoItemAnimator;

import base.BaseActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.promo.NavigationUtils;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;

import app.videolist.VideoFolderAdapter;

import videoplayer.FileListenerAdapter;

import app.video.gesture.SessionRegistry;

import model.PlayerSession;
import model.VideoItem;

import util.StringBuilderHelper;

import tool.video.videoprojectorsimulator.R;

public class HVP3_FileActivity extends BaseActivity {
    /**
     * Starting index for the linear search over the folder groups in doInBackground.
     */
    public static final int FIRST_INDEX = 0;
    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    public VideoFolderAdapter adapter;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it stays up for the whole scan.
     */
    public ProgressDialog progressDialog;

    /**
     * Only a RESULT_OK reply to request code 111 triggers a refresh. The adapter is pointed
     * back at SessionRegistry.sessions because the returning screen may have deleted or renamed
     * videos in it, or removed a whole folder.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 111) {
            adapter.folders = SessionRegistry.sessions;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes a millisecond count as a string and formats it as seconds-based clock text; null gives
     * "", and text that is not a whole number makes parseLong throw. For example, "45000" gives
     * "00:45", "75500" gives 75 s and 1 min, so "01:15", and "3725000" gives 3725 s and 62 min, so
     * 1 h and "01:02:05".
     */
    public static String formatDuration(String durationMillis) {
        if (durationMillis == null) return "";
        long durationSeconds = (long) Math.floor(Long.parseLong(durationMillis.trim()) / 1000L);
        if (durationSeconds <= 59) return StringBuilderHelper.builderOf("00:").append(padTwoDigits((int) durationSeconds)).toString();
        long durationMinutes = (long) Math.floor(durationSeconds / 60L);
        if (durationMinutes <= 59) {
            return padTwoDigits((int) durationMinutes) + ":" + padTwoDigits((int) (durationSeconds % 60L));
        }
        long durationHours = (long) Math.floor(durationMinutes / 60L);
        return padTwoDigits((int) durationHours) + ":" + padTwoDigits((int) (durationMinutes % 60L)) + ":" + padTwoDigits((int) (durationSeconds % 60L));
    }

    /**
     * Pads values below 10 with one leading zero, so 7 gives "07" and 12 gives "12"; values of 100
     * or more keep all their digits.
     */
    public static String padTwoDigits(int num) {
        return num < 10 ? "0" + num : num + "";
    }

    /**
     * Scales a byte count by powers of 1024 and formats it with two decimals, so 512 gives "0.50
     * KB" and 1572864 gives "1.50 MB". Sizes of 1024^4 bytes or more fall through every branch and
     * return "".
     */
    public String formatSize(long size) {
        String amount;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (size < 1048576.0f) {
            amount = decimalFormat.format(size / 1024.0f);
            return amount + " KB";
        } else if (size < 1.0737418E9f) {
            amount = decimalFormat.format(size / 1048576.0f);
            return amount + " MB";
        } else if (size < 1.0995116E12f) {
            amount = decimalFormat.format(size / 1.0737418E9f);
            return amount + " GB";
        }
        return "";
    }

    /**
     * Every close of this screen, whether from the ad callback or elsewhere, plays the left-in,
     * right-out slide.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hvp3_from_left_in, R.anim.hvp3_from_right_out);
    }

    /**
     * The screen does not close here directly; finish only runs when the interstitial manager
     * invokes the callback's onAction.
     */
    public void onBackPressed() {
        InterstitialAdManager.getInstance(this).requestInterstitial(
                R.mipmap.ic_launcher,
                this,
                new ActionCallback() {
                    @Override
                    public void onAction() {
                        finish();
                    }
                },
                "",
                AdManager.innerClickCntSwAd
        );
    }

    public void onClick(View v) {
        // Only iv_back is handled, and it takes the same ad-gated path as the system back key.
        if (v.getId() == R.id.iv_back) onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hvp3_activity_file);
        // Fills native_container with a banner using the native ad id at index 1.
        AdManager.getInstance(this).showBannerAd(
                findViewById(R.id.native_container),
                "e9e9e9", "1",
                AdManager.admobNativeIds[1], ""
        );
        NavigationUtils.setupAnimHeader(this, findViewById(R.id.rl_anim_header), 4);
        findViewById(R.id.ll_header).startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.hvp3_slide_top_to_bottom));
        findViewById(R.id.ll_main).startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.hvp3_slide_bottom_to_top));
        noDataLayout = findViewById(R.id.fl_no_data);
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new VideoItemAnimator());
        // Started only after noDataLayout and recyclerView are looked up, because onPostExecute
        // uses both.
        new LoadVideosTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so both ad slots are refreshed each time.
        AdManager.getInstance(this).reloadAds(this, AdManager.admobInterstitialIds[1], "");
        InterstitialAdManager.getInstance(this).preloadAds(this, AdManager.admobInterstitialIds[2], "");
    }

    public class LoadVideosTask extends AsyncTask<Void, Void, String> {
        public final HVP3_FileActivity activity = HVP3_FileActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(HVP3_FileActivity.this, R.style.FbAdDialogStyle);
            progressDialog.setMessage("Please wait data retriving..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        // Groups the device's videos by their bucket (folder) name.
        @Override
        public String doInBackground(Void... params) {
            // The shared list is replaced rather than cleared, so each run rebuilds it from
            // scratch, and an adapter still holding the old list keeps the old contents.
            SessionRegistry.sessions = new ArrayList<>();
            // A null projection returns every column. Sorting by DATE_TAKEN descending puts the
            // newest videos first within each folder, and folders appear in the order of their
            // newest video.
            Cursor videoCursor = HVP3_FileActivity.this.getApplicationContext().getContentResolver()
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                            MediaStore.Video.Media.DATE_TAKEN + " DESC");
            if (videoCursor.moveToFirst()) {
                do {
                    File file = new File(
                            videoCursor.getString(videoCursor.getColumnIndex("_data")));
                    // Rows whose file no longer exists on disk are skipped entirely.
                    if (file.exists()) {
                        String videoName = file.getName();
                        // The display name drops everything from the last dot: "clip.v2.mp4" gives
                        // "clip.v2"; a name without a dot stays whole.
                        String fileName = videoName.contains(".") ? videoName.substring(0, videoName.lastIndexOf(".")) : videoName;
                        String videoDuration = videoCursor.getString(
                                videoCursor.getColumnIndex("duration"));
                        String videoPath = videoCursor.getString(
                                videoCursor.getColumnIndex("_data"));
                        String videoSize = videoCursor.getString(
                                videoCursor.getColumnIndex("_size"));
                        // The date comes from the file's last-modified time, not from the media
                        // row, and is shown as yyyy-MM-dd.
                        String videoDate = new SimpleDateFormat("yyyy-MM-dd")
                                .format(new Date(new File(videoPath).lastModified()));
                        String folderName;
                        // A missing bucket name becomes "", so all such videos share one group and
                        // the equals check below never sees null.
                        if (videoCursor.getString(videoCursor.getColumnIndexOrThrow(
                                "bucket_display_name")) == null) {
                            folderName = "";
                        } else {
                            folderName = videoCursor.getString(videoCursor.getColumnIndexOrThrow(
                                    "bucket_display_name"));
                        }
                        boolean folderExists = false;
                        // A new group is only added when no name matched, so each folder name
                        // appears once in the list. The comparison is exact, so names that differ
                        // only in case form separate groups.
                        for (int i = FIRST_INDEX; i < SessionRegistry.sessions.size(); i++) {
                            if (SessionRegistry.sessions.get(i).folderName.equals(folderName)) {
                                ArrayList<VideoItem> videos = SessionRegistry.sessions.get(i).videos;
                                VideoItem item = new VideoItem();
                                item.name = fileName;
                                item.duration = formatDuration(videoDuration);
                                // A null or non-numeric _size value makes parseLong throw, which
                                // ends the scan.
                                item.size = formatSize(Long.parseLong(videoSize));
                                item.uri = Uri.parse(videoPath);
                                item.path = videoPath;
                                // Resolution is the raw width and height joined as text, for
                                // example "1920 x 1080".
                                item.resolution = videoCursor.getString(
                                        videoCursor.getColumnIndex("width"))
                                        + " x "
                                        + videoCursor.getString(videoCursor.getColumnIndex("height"));
                                item.date = videoDate;
                                videos.add(item);
                                // The entry is replaced by a new PlayerSession wrapping the same,
                                // now longer, video list.
                                SessionRegistry.sessions.set(i, new PlayerSession(folderName, videos));
                                folderExists = true;
                            }
                        }
                        if (!folderExists) {
                            ArrayList<VideoItem> videos = new ArrayList<>();
                            VideoItem item = new VideoItem();
                            item.name = fileName;
                            item.duration = formatDuration(videoDuration);
                            item.size = formatSize(Long.parseLong(videoSize));
                            item.uri = Uri.parse(videoPath);
                            item.path = videoPath;
                            item.resolution = videoCursor.getString(
                                    videoCursor.getColumnIndex("width"))
                                    + " x "
                                    + videoCursor.getString(videoCursor.getColumnIndex("height"));
                            item.date = videoDate;
                            videos.add(item);
                            // Folders are appended in the order they are first met in the sorted
                            // cursor.
                            SessionRegistry.sessions.add(new PlayerSession(folderName, videos));
                        }
                    }
                } while (videoCursor.moveToNext());
            }
            videoCursor.close();
            return "Executed";
        }

        public void onPostExecute(String content) {
            // With no groups found, the list stays hidden and no adapter is created.
            if (SessionRegistry.sessions.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter = new VideoFolderAdapter(HVP3_FileActivity.this,
                        SessionRegistry.sessions, new FileListenerAdapter(this));
                recyclerView.setAdapter(adapter);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // Dismissed last, after the visible view has been chosen.
            progressDialog.dismiss();
        }
    }
}
