/*
 * Shows the videos of one folder from SessionRegistry.sessions and runs the bottom-sheet actions
 * on the item at selectedPosition. onCreate captures that folder and builds the VideoListAdapter
 * on a LoadAdapterTask. onClick then dispatches the actions: delete removes the media row, the
 * file and the list entry; rename moves the file and patches the item; properties and rename open
 * a translucent dialog; share sends the file through a chooser; play opens HVP3_VideoplayActivity
 * through an interstitial. Back reports RESULT_OK, which HVP3_FileActivity's onActivityResult
 * treats as the signal to re-read the shared list.
 */
package tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anim.VideoItemAnimator;

import base.BaseActivity;

import java.io.File;

import app.promo.NavigationUtils;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;

import app.videolist.VideoListAdapter;

import videoplayer.StartActivityAction;

import app.video.gesture.SessionRegistry;

import model.PlayerSession;

import util.StringBuilderHelper;

import tool.video.videoprojectorsimulator.R;

/**
 * Shows the videos of one folder, the entry at index SessionRegistry.currentIndex, with a bottom
 * sheet of actions for the video at selectedPosition. Every action reads and edits that shared
 * list in place, so the folder screen sees the changes.
 */
public class HVP3_MainActivity extends BaseActivity implements VideoListAdapter.ListActivityHost {
    /**
     * Index into the current folder's videos used by every bottom-sheet action. It is static, and
     * this class only reads it.
     */
    public static int selectedPosition;
    public VideoListAdapter adapter;
    public LinearLayout bottomSheet;
    /**
     * Shared by the properties and rename cases; the dialog.show() after the switch shows
     * whichever of them was built last.
     */
    public Dialog dialog;
    public LinearLayout noDataLayout;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    /** The folder shown, kept after a delete drops it from SessionRegistry. */
    public PlayerSession folder;

    public void onClick(View view) {
        // Cases that return skip the trailing dialog.show(); only properties and rename use break
        // to reach it.
        switch (view.getId()) {
            case R.id.fl_bottom:
                hideBottomSheet();
                return;
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.ll_delete:
                hideBottomSheet();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure you want delete this?");
                DialogInterface.OnClickListener deleteClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The path is captured before the list entry is removed below, because
                        // removing shifts the later items into selectedPosition.
                        File file = new File(SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).path);
                        // The media row is deleted by matching its _data column against the
                        // absolute path; the file is then deleted only if it is still present.
                        HVP3_MainActivity.this.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data= ?", new String[]{file.getAbsolutePath()});
                        if (file.exists()) {
                            file.delete();
                        }
                        SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.remove(selectedPosition);
                        // The adapter is pointed at the same shared list again before it is
                        // refreshed.
                        adapter.items = SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos;
                        adapter.notifyDataSetChanged();
                        // When the last video goes, the whole folder entry leaves sessions, while
                        // the folder field still holds it so onResume keeps showing the empty
                        // layout.
                        if (SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.size() == 0) {
                            SessionRegistry.sessions.remove(SessionRegistry.currentIndex);
                            noDataLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        noDataLayout.setVisibility(View.GONE);
                    }
                };
                builder.setPositiveButton("YES", deleteClickListener);
                DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
                builder.setNegativeButton("NO", cancelClickListener);
                builder.create().show();
                return;
            case R.id.ll_play:
                hideBottomSheet();
                // The intent carries no extras. It is handed to showInterstitial wrapped in a
                // StartActivityAction, using the main-screen click counter rather than the inner
                // one used on back.
                final Intent intent = new Intent(this, HVP3_VideoplayActivity.class);
                AdManager.getInstance(this).showInterstitial(
                        R.mipmap.ic_launcher,
                        this,
                        new StartActivityAction(this, intent),
                        "",
                        AdManager.mainClickCntSwAd
                );
                return;
            case R.id.ll_properties:
                hideBottomSheet();
                dialog = new Dialog(this, android.R.style.Theme_Translucent);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CE000000")));
                dialog.getWindow().getAttributes().windowAnimations = R.style.s_DialogAnimation;
                // FEATURE_NO_TITLE has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.cancel();
                dialog.setContentView(R.layout.hvp3_properties_dailog);
                ((TextView) dialog.findViewById(R.id.tv_file_name)).setText(
                        SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).name);
                ((TextView) dialog.findViewById(R.id.tv_duration)).setText(
                        SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).duration);
                ((TextView) dialog.findViewById(R.id.tv_size)).setText(
                        SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).size);
                ((TextView) dialog.findViewById(R.id.tv_resolution)).setText(
                        SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).resolution);
                ((TextView) dialog.findViewById(R.id.tv_date)).setText(
                        SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).date);
                ((TextView) dialog.findViewById(R.id.tv_location)).setText(
                        SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).path);
                dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // break, not return, so the properties dialog is shown by the dialog.show() after
                // the switch.
                break;
            case R.id.ll_rename:
                hideBottomSheet();
                dialog = new Dialog(this, android.R.style.Theme_Translucent);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CE000000")));
                dialog.getWindow().getAttributes().windowAnimations = R.style.s_DialogAnimation;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.cancel();
                dialog.setContentView(R.layout.hvp3_rename_dailog);
                // The window resizes around the keyboard while the name is edited.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                final EditText editText = dialog.findViewById(R.id.et_file_name);
                // The file and its full name are captured for the rename listener, which needs the
                // original extension.
                final File file = new File(SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).path);
                String fileName = file.getName();
                // The box is prefilled with the name up to the last dot, so "trip.mp4" shows
                // "trip".
                editText.setText(fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName);
                editText.requestFocus();
                dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.iv_rename).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        String message = "Write a file Name";
                        // An empty name only shows a toast, and the dialog stays open for another
                        // try.
                        if (editText.getText().toString().isEmpty()) {
                            Toast.makeText(HVP3_MainActivity.this, message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String parent = file.getParentFile().getPath();
                        // The new path is built from the parent directory, the typed name and the
                        // old extension from the last dot on, so renaming "trip.mp4" to "beach"
                        // gives a file ending in "beach.mp4".
                        String newPath = StringBuilderHelper.joinPath(parent, "/")
                                .append(editText.getText().toString())
                                .append(fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "")
                                .toString();
                        File renamedFile = new File(newPath);
                        // An existing target aborts with a toast and leaves the dialog open, so no
                        // file is overwritten.
                        if (renamedFile.exists()) {
                            Toast.makeText(HVP3_MainActivity.this, "Video with this name already exist. Try with different name", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // renameTo returns false on failure; in both outcomes a toast is shown and
                        // the dialog closes.
                        if (file.renameTo(renamedFile)) {
                            // Let the media scanner pick up both the old and the new path.
                            Intent scanOldFile = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            scanOldFile.setData(Uri.fromFile(file));
                            HVP3_MainActivity.this.sendBroadcast(scanOldFile);
                            Intent scanNewFile = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            scanNewFile.setData(Uri.fromFile(renamedFile));
                            HVP3_MainActivity.this.sendBroadcast(scanNewFile);
                            // The item is patched in place in the shared list. Its name is the
                            // typed text without the extension, matching the display names built
                            // by the folder scan.
                            SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).path = renamedFile.getPath();
                            SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).uri = Uri.parse(renamedFile.getPath());
                            SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).name = editText.getText().toString();
                            adapter.items = SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos;
                            adapter.notifyDataSetChanged();
                            message = "SuccessFull!";
                        } else {
                            message = "Oops! rename failed";
                        }
                        Toast.makeText(HVP3_MainActivity.this, message, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_share:
                hideBottomSheet();
                Uri uri;
                // From API 23 the file is shared through a FileProvider URI under the app's
                // provider authority; older versions pass a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    uri = FileProvider.getUriForFile(HVP3_MainActivity.this,
                            "tool.video.videoprojectorsimulator.provider",
                            new File(SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).path));
                } else {
                    uri = Uri.fromFile(new File(SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(selectedPosition).path));
                }
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                // The text extra pairs the app name with a store listing address built from the
                // package name.
                shareIntent.putExtra("android.intent.extra.TEXT",
                        HVP3_MainActivity.this.getResources().getString(R.string.app_name) +
                                " Create By : https://play.google.com/store/apps/details?id=" +
                                HVP3_MainActivity.this.getPackageName());
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                // setFlags replaces any flags already set on the intent.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HVP3_MainActivity.this.startActivity(Intent.createChooser(shareIntent, "Share with"));
                return;
            default:
                return;
        }
        // Reached only from the properties and rename cases.
        dialog.show();
    }

    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hvp3_vp_activity_main);
        AdManager.getInstance(this).showBannerAd(
                findViewById(R.id.native_container),
                "e9e9e9",
                "1",
                AdManager.admobNativeIds[1],
                ""
        );
        NavigationUtils.setupAnimHeader(
                this,
                findViewById(R.id.rl_anim_header),
                4
        );
        findViewById(R.id.ll_header).startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.hvp3_slide_top_to_bottom)
        );
        findViewById(R.id.ll_main).startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.hvp3_slide_bottom_to_top)
        );
        // Kept as a direct reference so that onResume still works after a delete drops this entry
        // from sessions.
        folder = SessionRegistry.sessions.get(SessionRegistry.currentIndex);
        ((TextView) findViewById(R.id.tv_title)).setText(
                SessionRegistry.sessions.get(SessionRegistry.currentIndex).folderName
        );
        findViewById(R.id.tv_title).setSelected(true);
        noDataLayout = findViewById(R.id.fl_no_data);
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new VideoItemAnimator());
        // The adapter is built on LoadAdapterTask and attached to the list in its onPostExecute.
        new LoadAdapterTask().execute();
        bottomSheet = findViewById(R.id.ll_bottomshit_dialog);
        // On API 30 and later the delete and rename entries are hidden, so those two cases cannot
        // be reached from the sheet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            findViewById(R.id.ll_delete).setVisibility(View.GONE);
            findViewById(R.id.ll_rename).setVisibility(View.GONE);
        }
    }

    public void onResume() {
        super.onResume();
        AdManager.getInstance(this).reloadAds(
                this,
                AdManager.admobInterstitialIds[1],
                ""
        );
        InterstitialAdManager.getInstance(this).preloadAds(
                this,
                AdManager.admobInterstitialIds[2],
                ""
        );
        // The empty layout follows the folder's current size, which also covers a folder emptied
        // by delete.
        if (folder.videos.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Plays the sheet's exit animation and then, 500 ms later, hides both the fl_bottom overlay
     * and the sheet itself.
     */
    public final void hideBottomSheet() {
        bottomSheet.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.hvp3_btm_sheet_exit)
        );
        new Handler().postDelayed(new Runnable() {
            public void run() {
                HVP3_MainActivity.this.findViewById(R.id.fl_bottom).setVisibility(View.GONE);
                bottomSheet.setVisibility(View.GONE);
            }
        }, 500);
    }

    public class LoadAdapterTask extends AsyncTask<Void, Void, String> {

        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(HVP3_MainActivity.this, R.style.FbAdDialogStyle);
            progressDialog.setMessage("Please wait data retriving..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Only constructs the adapter over the current folder's shared video list, passing this
         * activity as its ListActivityHost; the list is attached on the main thread in
         * onPostExecute.
         */
        public String doInBackground(Void... params) {
            adapter = new VideoListAdapter(
                    HVP3_MainActivity.this,
                    SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos,
                    HVP3_MainActivity.this
            );
            return "Executed";
        }

        public void onPostExecute(String result) {
            recyclerView.setAdapter(adapter);
            // The blocking dialog shown in onPreExecute is dismissed only once the adapter is
            // attached.
            progressDialog.dismiss();
        }
    }

    public void finish() {
        super.finish();
        overridePendingTransition(
                R.anim.hvp3_from_left_in,
                R.anim.hvp3_from_right_out
        );
    }

    public void onBackPressed() {
        InterstitialAdManager.getInstance(this).requestInterstitial(
                R.mipmap.ic_launcher,
                this,
                new ActionCallback() {
                    @Override
                    public void onAction() {
                        // RESULT_OK is set before finish so that the calling folder screen
                        // refreshes its adapter from the shared list.
                        setResult(RESULT_OK);
                        finish();
                    }
                },
                "",
                AdManager.innerClickCntSwAd
        );
    }
}
