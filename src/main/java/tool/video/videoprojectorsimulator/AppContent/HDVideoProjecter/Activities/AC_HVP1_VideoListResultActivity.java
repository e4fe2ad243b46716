/*
 * Plays AppState.videoPath in two VideoViews at once over a projector screen image chosen by
 * AppState.selectedPos, with an animated light drawable on top. soundVideo is the timing source:
 * its prepared listener sets the seek bar and total time, and a once-a-second poller on
 * timerHandler copies its position into the seek bar and current time. The pause button and seek
 * bar act on both players together. onPause saves soundVideo's position and playing state, and 100
 * ms after onResume these either restart both players there or reload both paused there. Gallery,
 * theme and back all pass through an interstitial before leaving.
 */
package tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;
import app.projector.HideToolbarRunnable;
import app.projector.ToolbarToggleListener;
import app.projector.VideoListResultLauncher;

import state.AppState;

import base.BaseActivity;

import java.util.ArrayList;

import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.customvideo.AC_HVP1_CustomFolderActivity;
import tool.video.videoprojectorsimulator.R;

import util.StringBuilderHelper;

public class AC_HVP1_VideoListResultActivity extends BaseActivity {
    public ImageView screenImage;
    public ImageView lightImage;
    public LinearLayout progressLayout;
    public ImageView pauseButton;
    public TextView currentTimeText, totalTimeText;
    public SeekBar seekBar;
    public VideoView mutedVideo;
    public VideoView soundVideo;
    /**
     * Indexed by AppState.selectedPos, the index AC_HVP1_ScreenPreviewActivity stores, so these 23
     * entries follow that screen's order.
     */
    public ArrayList<Integer> imageIds = new ArrayList<>();
    public ArrayList<String> videoPaths = new ArrayList<>();

    /**
     * The custom folder picker opens only through the VideoListResultLauncher callback given to
     * the interstitial.
     */
    public void galleryclick(View view) {
        Intent intent = new Intent(getApplicationContext(), AC_HVP1_CustomFolderActivity.class);
        AdManager.getInstance(this).showInterstitial(
                R.mipmap.ic_launcher, 
                this, 
                new VideoListResultLauncher(this, intent), 
                "", AdManager.mainClickCntSwAd);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fullscreen window flag hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_hvp1_activity_video_list_result);
        String filePath = getIntent().getStringExtra("filePath");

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
        mutedVideo = findViewById(R.id.vv_1);
        soundVideo = findViewById(R.id.vv_2);
        progressLayout = findViewById(R.id.showProgress);

        pauseButton = findViewById(R.id.pause);
        currentTimeText = findViewById(R.id.current);
        totalTimeText = findViewById(R.id.total);
        seekBar = findViewById(R.id.seekbar);
        screenImage = findViewById(R.id.ivScreen);
        lightImage = findViewById(R.id.ivLightB);
       
        // AppState.selectedPos must be 0 to 22 or get throws IndexOutOfBoundsException.
        screenImage.setImageResource(imageIds.get(AppState.selectedPos));
        lightImage.setBackgroundResource(R.drawable.hvp3_movie_light);
        // The background set on the line above is read back here; the cast succeeds only if
        // hvp3_movie_light is an animation drawable, and start begins its frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) lightImage.getBackground();
        animationDrawable.start();
        StringBuilderHelper.newBuilder(" ").append(videoPaths.size());
        lightImage.setVisibility(View.VISIBLE);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 0);
        bundle2.putString("path", AppState.videoPath);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 1);
        bundle3.putString("path", AppState.videoPath);
        soundVideo.setVideoPath(AppState.videoPath);
        // This player keeps its sound and drives the seek bar and time labels.
        // mutedVideo is muted in its own listener. Seek bar max is the duration in milliseconds, so
        // progress values are positions in milliseconds.
        soundVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // getDuration is in milliseconds, so a 90000 ms video gives a seek bar range of 0
                // to 90000 and a total label of 01:30.
                AC_HVP1_VideoListResultActivity.this.seekBar.setMax(mediaPlayer.getDuration());
                AC_HVP1_VideoListResultActivity.this.totalTimeText.setText(AC_HVP1_VideoListResultActivity.this.formatTime(mediaPlayer.getDuration()));
                AC_HVP1_VideoListResultActivity.this.soundVideo.start();
                // Looping makes the video restart from 0 at its end instead of stopping there.
                mediaPlayer.setLooping(true);
                AC_HVP1_VideoListResultActivity.this.pauseButton.setImageResource(R.drawable.hvp3_pause);
            }
        });
        // Updates the current time and seek bar from soundVideo once a second. It reschedules
        // only after a successful update, so an IllegalStateException ends the polling, as does
        // onDestroy.
        final Handler handler = timerHandler;
        // The first update comes 1000 ms after onCreate; each later one is posted by the run
        // before it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    AC_HVP1_VideoListResultActivity.this.currentTimeText.setText(AC_HVP1_VideoListResultActivity.this.formatTime(AC_HVP1_VideoListResultActivity.this.soundVideo.getCurrentPosition()));
                    AC_HVP1_VideoListResultActivity.this.seekBar.setProgress(AC_HVP1_VideoListResultActivity.this.soundVideo.getCurrentPosition());
                    handler.postDelayed(this, 1000L);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }, 1000L);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both players follow soundVideo's state. The icon shows the action the next tap
                // will take.
                if (AC_HVP1_VideoListResultActivity.this.soundVideo.isPlaying()) {
                    AC_HVP1_VideoListResultActivity.this.soundVideo.pause();
                    AC_HVP1_VideoListResultActivity.this.mutedVideo.pause();
                    AC_HVP1_VideoListResultActivity.this.pauseButton.setImageResource(R.drawable.hvp3_play);
                    return;
                }
                AC_HVP1_VideoListResultActivity.this.soundVideo.start();
                AC_HVP1_VideoListResultActivity.this.mutedVideo.start();
                AC_HVP1_VideoListResultActivity.this.pauseButton.setImageResource(R.drawable.hvp3_pause);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the touch ends, and both players get the same position
                // so the muted picture stays in step with the sound. onProgressChanged is empty,
                // so neither drags nor the poller's setProgress calls seek.
                AC_HVP1_VideoListResultActivity.this.soundVideo.seekTo(seekBar.getProgress());
                AC_HVP1_VideoListResultActivity.this.mutedVideo.seekTo(seekBar.getProgress());
            }
        });
        this.mutedVideo.setVideoPath(AppState.videoPath);
        this.mutedVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Zero on both channels leaves soundVideo as the only audible player.
                mediaPlayer.setVolume(0.0f, 0.0f);
                AC_HVP1_VideoListResultActivity.this.mutedVideo.start();
                mediaPlayer.setLooping(true);
            }
        });

        // The toolbar hides after 5000 ms. The toggle listener gets the same runnable instance and
        // cancels it on the same handler.
        HideToolbarRunnable hideToolbarRunnable = new HideToolbarRunnable(this);
        resumeHandler.postDelayed(hideToolbarRunnable, 5000);

        findViewById(R.id.rlMobile).setOnClickListener(
            new ToolbarToggleListener(this, hideToolbarRunnable)
        );
    }

    /**
     * Uses the same interstitial-then-launch path as galleryclick, but targets the main projector
     * screen with CLEAR_TOP and CLEAR_TASK added to the intent.
     */
    public void themeclick(View view) {
        Intent intent = new Intent(getApplicationContext(), HVP3_Projector_MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AdManager.getInstance(this).showInterstitial(
                R.mipmap.ic_launcher, 
                this, 
                new VideoListResultLauncher(this, intent), 
                "", AdManager.mainClickCntSwAd);
    }

    public void Back(View view) {
        onBackPressed();
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and drops the part below one second. For
     * example, 3723000 gives hours 1, minutes 62 % 60 = 2 and seconds 3000 / 1000 = 3, so
     * "01:02:03". 75000 gives hours 0, so the short form "01:15". The cast to int keeps results
     * exact only for values within int range.
     */
    public String formatTime(long millis) {
        int ms = (int) millis;
        int hours = ms / 3600000;
        int minutes = ms / 60000 % 60;
        int seconds = (ms % 60000) / 1000;
        // Hours appear only when nonzero, so videos under an hour show mm:ss.
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hvp3_from_left_in, R.anim.hvp3_from_right_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code. The image is redrawn from AppState.selectedPos, where the
        // returning screen stores its pick.
        if (resultCode == RESULT_OK && requestCode == 123) {
            this.screenImage.setImageResource(this.imageIds.get(AppState.selectedPos));
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs only from the interstitial callback, and finish itself plays the slide-out
        // transition.
        InterstitialAdManager.getInstance(this).requestInterstitial(R.mipmap.ic_launcher, this, new ActionCallback() {
            @Override
            public void onAction() {
                AC_HVP1_VideoListResultActivity.this.finish();
            }
        }, "", AdManager.innerClickCntSwAd);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removing every callback with a null token stops the one-second poller, which would
        // otherwise keep rescheduling itself.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * savedPosition and wasPlaying are written in onPause and read by the delayed runnable in
     * onResume. Their defaults, 0 and true, make the first onResume after onCreate seek both
     * players to 0 and start them.
     */
    public int savedPosition = 0;
    public boolean wasPlaying = true;
    /**
     * timerHandler carries only the position poller, so onDestroy can clear it without touching
     * the toolbar runnable on resumeHandler.
     */
    public Handler timerHandler = new Handler();
    public Handler resumeHandler = new Handler();
    public boolean progressShown = true;

    @Override
    public void onPause() {
        super.onPause();
        // Both values come from soundVideo, the player the seek bar follows, and onResume applies
        // them to both players.
        savedPosition = soundVideo.getCurrentPosition();
        wasPlaying = soundVideo.isPlaying();
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Both interstitial slots are refreshed on every resume.
        AdManager.getInstance(this).reloadAds(this, AdManager.admobInterstitialIds[1], "");
        
        InterstitialAdManager.getInstance(this).preloadAds(this, AdManager.admobInterstitialIds[2], "");
        
        // The runnable runs 100 ms after onResume on a new Handler bound to the calling thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The playing case reuses the loaded players and their original MediaPlayers, so
                // looping and the muted volume stay as set in onCreate.
                if (wasPlaying) {
                    soundVideo.seekTo(savedPosition);
                    mutedVideo.seekTo(savedPosition);
                    soundVideo.start();
                    mutedVideo.start();
                } else {
                    // In the paused case both players reload from AppState.videoPath, so a path
                    // changed while away takes effect only here. The new prepared listeners
                    // replace the originals. The players then do not loop or autostart, and stay
                    // paused at savedPosition; mutedVideo stays muted.
                    soundVideo.stopPlayback();
                    mutedVideo.stopPlayback();
                    soundVideo.setVideoPath(AppState.videoPath);
                    mutedVideo.setVideoPath(AppState.videoPath);
                    soundVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            soundVideo.seekTo(savedPosition);
                            soundVideo.pause();
                            // The reloaded file may have a different duration, so the seek bar
                            // range and total label are reset from it.
                            seekBar.setMax(mediaPlayer.getDuration());
                            totalTimeText.setText(formatTime(mediaPlayer.getDuration()));
                        }
                    });
                    mutedVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() { 
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.setVolume(0.0f, 0.0f);
                            mutedVideo.seekTo(savedPosition);
                            mutedVideo.pause();
                        }
                    });
                }
            }
        }, 100); 
    }
}
