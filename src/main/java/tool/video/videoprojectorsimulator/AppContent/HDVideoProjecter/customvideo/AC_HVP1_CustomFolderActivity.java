/*
 * Lists the device's video folders. It queries MediaStore for videos on a background thread,
 * groups the matching files by bucket name into the static videoFolders, and shows one row per
 * folder. Order matters: onCreate resets videoFolders before starting LoadVideosTask. onPreExecute
 * shows a blocking progress dialog, doInBackground fills the list, and onPostExecute attaches
 * FolderAdapter with a FolderClickListener and dismisses the dialog. videoFolders is static so
 * that AC_HVP1_CustomvideoActivity can read the chosen folder's items through
 * AppState.selectedFolderPosition. Durations and sizes are formatted into display strings while
 * scanning.
 */
package tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.customvideo;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import media.FolderAdapter;
import media.FolderClickListener;
import media.VideoFolder;
import media.VideoItem;

import base.BaseActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import util.StringBuilderHelper;

import app.promo.NavigationUtils;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;

import tool.video.videoprojectorsimulator.R;

public class AC_HVP1_CustomFolderActivity extends BaseActivity {
    /**
     * Created in onPreExecute and dismissed in onPostExecute; it cannot be cancelled, so the user
     * waits for the whole scan.
     */
    public ProgressDialog progressDialog;
    /**
     * Shared with AC_HVP1_CustomvideoActivity and replaced with an empty list on each onCreate, so
     * the scan rebuilds it from scratch.
     */
    public static ArrayList<VideoFolder> videoFolders;
    public RecyclerView recyclerView;



    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_hvp1_activity_customfolder);
        AdManager.getInstance(this).showBannerAd(findViewById(R.id.native_container),"e9e9e9","1",AdManager.admobNativeIds[1],"");

        NavigationUtils.setupAnimHeader(this, findViewById(R.id.rl_anim_header), 4);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));

        videoFolders = new ArrayList<>();
        new LoadVideosTask().execute();
    }

    public class LoadVideosTask extends AsyncTask<Void, Void, String> {

        @Override
        public String doInBackground(Void... params) {
            Uri vidsUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.VideoColumns.DURATION,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.VideoColumns.RESOLUTION,
                    MediaStore.Video.Media.DATE_MODIFIED,
            };
            ContentResolver cr = getContentResolver();
            // The sort is by DATE_TAKEN descending, so each folder's items are newest first.
            // Folders appear in the order their newest video is met.
            Cursor vidCursor = cr.query(vidsUri, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            if (vidCursor != null && vidCursor.moveToFirst()) {
                do {
                    String filePath = vidCursor.getString(vidCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    File file = new File(filePath);
                    // Rows whose file no longer exists on disk are skipped entirely.
                    if (file.exists()) {
                        String fileTitle = vidCursor.getString(vidCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                        String fileDuration = vidCursor.getString(vidCursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                        String title = vidCursor.getString(vidCursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                        String resolution = vidCursor.getString(vidCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.RESOLUTION));

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date lastModDate = new Date(file.lastModified());
                        final String fileDate = sdf.format(lastModDate);
                        String fileFolder;
                        // A null bucket name becomes "", so all such videos share one folder with
                        // an empty name.
                        if (vidCursor.getString(vidCursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)) == null) {
                            fileFolder = "";
                        } else {
                            fileFolder = vidCursor.getString(vidCursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                        }

                        String durationStr;
                        if (fileDuration == null) {
                            durationStr = "";
                        } else {
                            // Example: 3725000 ms gives 3725 s and then 62 min, so the hours
                            // branch yields "01:02:05". 125000 ms gives "02:05", and 45000 ms
                            // gives "00:45". Integer division already truncates before Math.floor.
                            long dur = Long.parseLong(fileDuration.trim());
                            long seconds = (long) Math.floor(dur / 1000);
                            if (seconds <= 59) {
                                durationStr = StringBuilderHelper.newBuilder("00:").append(formatTwoDigits((int) seconds)).toString();
                            } else {
                                long minutes = (long) Math.floor(seconds / 60);
                                if (minutes <= 59) {
                                    durationStr = formatTwoDigits((int) minutes) + ":" + formatTwoDigits((int) (seconds % 60));
                                } else {
                                    long hours = (long) Math.floor(minutes / 60);
                                    durationStr = formatTwoDigits((int) hours) + ":" + formatTwoDigits((int) (minutes % 60)) + ":" + formatTwoDigits((int) (seconds % 60));
                                }
                            }
                        }
                        long fileSize = file.length();
                        String fileSizeStr = formatFileSize(fileSize);

                        // Only rows whose path passes the contains check for one of these video
                        // extensions are grouped.
                        if (StringBuilderHelper.contains(filePath, ".mp4") || StringBuilderHelper.contains(filePath, ".mkv")
                                || StringBuilderHelper.contains(filePath, ".flv") || StringBuilderHelper.contains(filePath, ".vob")
                                || StringBuilderHelper.contains(filePath, ".ogv") || StringBuilderHelper.contains(filePath, ".ogg")
                                || StringBuilderHelper.contains(filePath, ".avi") || StringBuilderHelper.contains(filePath, ".ts")
                                || StringBuilderHelper.contains(filePath, ".mts") || StringBuilderHelper.contains(filePath, ".m2ts")
                                || StringBuilderHelper.contains(filePath, ".wmv")) {
                            boolean folderExists = false;
                            // Folder names are added only when no match exists, so at most one
                            // entry matches. The item is appended to that entry's existing list,
                            // which is then rewrapped in a new VideoFolder.
                            for (int i = 0; i < videoFolders.size(); i++) {
                                if (videoFolders.get(i).folderName.equals(fileFolder)) {
                                    ArrayList<VideoItem> videoItemList = videoFolders.get(i).videoItems;
                                    videoItemList.add(new VideoItem(fileTitle, title, filePath, durationStr, fileFolder, fileSizeStr, resolution, fileSize, fileDate));
                                    videoFolders.set(i, new VideoFolder(fileFolder, videoItemList));
                                    folderExists = true;
                                }
                            }
                            if (!folderExists) {
                                ArrayList<VideoItem> videoItemList = new ArrayList<>();
                                videoItemList.add(new VideoItem(fileTitle, title, filePath, durationStr, fileFolder, fileSizeStr, resolution, fileSize, fileDate));
                                videoFolders.add(new VideoFolder(fileFolder, videoItemList));
                            }
                        }
                    }
                } while (vidCursor.moveToNext());
            }
            if (vidCursor != null) vidCursor.close();
            // The result string is not used by onPostExecute.
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            FolderAdapter adapter = new FolderAdapter(AC_HVP1_CustomFolderActivity.this,
                    videoFolders);
            recyclerView.setAdapter(adapter);
            adapter.clickListener = new FolderClickListener(AC_HVP1_CustomFolderActivity.this);
            progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(AC_HVP1_CustomFolderActivity.this,R.style.FbAdDialogStyle);
            progressDialog.setMessage("Please wait data retriving..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Pads 0–9 to two digits: 7 becomes "07", while 12 and 123 are returned unchanged.
     */
    public static String formatTwoDigits(int number) {
        if (number < 10) {
            return "0" + number;
        } else {
            return number + "";
        }
    }

    /**
     * Routes the layout's back tap through onBackPressed, so it gets the same interstitial as the
     * system back key.
     */
    public void Back(View v) {
        onBackPressed();
    }

    public String formatFileSize(long fileSize) {
        // Units step by 1024. For example, 512 bytes gives "0.50 KB" and 1572864 bytes gives "1.50
        // MB". A size of 1024 GB or more matches no branch and returns "".
        DecimalFormat df = new DecimalFormat("0.00");
        String sizeStr = "";

        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;

        if (fileSize < sizeMb)
            sizeStr = df.format((float) fileSize / sizeKb) + " KB";
        else if (fileSize < sizeGb)
            sizeStr = df.format((float) fileSize / sizeMb) + " MB";
        else if (fileSize < sizeTerra)
            sizeStr = df.format((float) fileSize / sizeGb) + " GB";
        return sizeStr;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hvp3_from_left_in, R.anim.hvp3_from_right_out);
    }

    @Override
    public void onBackPressed() {

        // finish runs only inside the callback, so leaving waits on InterstitialAdManager invoking
        // onAction.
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
