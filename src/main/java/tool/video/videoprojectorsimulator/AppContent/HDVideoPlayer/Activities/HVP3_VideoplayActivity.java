/*
 * Runs full-screen playback of the current session's video list in SessionRegistry, starting at
 * HVP3_MainActivity.selectedPosition and moving to other entries through playVideo. onCreate binds
 * the views, hands this activity to separate listener classes for each control, builds a playlist
 * adapter over the same list, and starts the first video. The video container's size depends on
 * aspectMode and on screen and video sizes that playVideo fills in on a posted task. The static
 * apply*Ratio methods only read those fields. Vertical swipes set brightness or volume as an
 * offset from values taken at touch-down, a repeating task hides the control bars, and
 * savedPosition carries the playback point from onPause to onResume.
 */
package tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.videoprogressview.LightProgressView;
import com.cj.videoprogressview.VolumeProgressView;

import androidx.appcompat.app.AppCompatActivity;

import tool.video.videoprojectorsimulator.R;

import app.ads.ActionCallback;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;
import app.ads.ScreenUtils;

import videoplayer.AspectModeListener;
import videoplayer.UnlockControlsListener;
import videoplayer.NextVideoClickListener;
import videoplayer.OrientationToggleListener;
import videoplayer.PlayPauseListener;
import videoplayer.PlayerCallbackAdapter;
import videoplayer.PlayerContext;
import videoplayer.CompletionListener;
import videoplayer.PreparedListener;
import videoplayer.PreviousVideoListener;
import videoplayer.ScreenshotClickListener;
import videoplayer.LockControlsListener;
import videoplayer.PlaylistToggleListener;
import videoplayer.GestureTouchListener;

import app.videolist.FolderVideoAdapter;

import app.video.gesture.SessionRegistry;
import app.video.gesture.GestureController;

import model.VideoItem;

public class HVP3_VideoplayActivity extends AppCompatActivity {
    public TextView currentTimeText;
    public String currentTitle;
    public VideoView videoView;
    /**
     * Static, so one value is shared by every instance. onCreate resets it to 0, onPause writes it
     * and onResume seeks to it.
     */
    public static int savedPosition;
    public ImageView screenshotButton;

    public SeekBar progressBar;
    public double currentPosition;
    public double duration;


    public TextView totalTimeText;
    public TextView titleText;
    public ImageView lockButton;
    public ImageView unlockButton;
    public ImageView ratioButton;
    public MediaMetadataRetriever metadataRetriever;
    public ImageView pauseButton;
    public ImageView playlistButton;
    public ImageView nextButton;
    public ImageView prevButton;
    public RecyclerView playlistView;
    public FolderVideoAdapter playlistAdapter;
    public GestureDetector tapDetector;

    public LightProgressView brightnessProgress;
    public VolumeProgressView volumeProgress;

    public AudioManager audioManager;
    public GestureDetector scrollDetector;



    /**
     * Baseline stream volume and window brightness for a swipe. onDown refreshes both, and
     * adjustVolume and adjustBrightness add the swipe offset to them.
     */
    public int initialVolume;
    public float initialBrightness;

    public RelativeLayout videoContainer;

    public boolean playlistHidden = true;
    /**
     * While true, onBackPressed does nothing.
     */
    public boolean locked = false;


    /**
     * Starts at 1, so the first playback sizes the container with applyStretchRatio.
     */
    public int aspectMode = 1;





    public LinearLayout headerLayout, centerLayout, bottomLayout;
    public FrameLayout rootLayout;
    /**
     * Filled only by the task that playVideo posts, so they stay 0 until it has run. The
     * apply*Ratio methods size the container from them.
     */
    public int screenWidth,screenHeight,videoWidth,videoHeight;
    public Handler hideHandler;
    /**
     * The hide task, kept in a field so that it can re-post itself and onDestroy can remove it.
     */
    public Runnable hideRunnable;
    public Handler progressHandler = new Handler();
    public ImageView rotateButton;



    /**
     * Plays entry position of the current session's video list and records it as the selected
     * position. An out-of-range index or missing session is caught and printed, and the previous
     * video and title stay in place.
     */
    public void playVideo(final int position) {
        try {
            final VideoItem video = SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(position);
            // Posting defers the size reads until the root has been laid out; before layout
            // getWidth and getHeight return 0.
            rootLayout.postDelayed(new Runnable() {
                public void run() {
                    screenWidth = rootLayout.getWidth();
                    screenHeight = rootLayout.getHeight();
                    // resolution is stored as "<width> x <height>"
                    videoWidth = Integer.parseInt("" + video.resolution.split(" x ")[0]);
                    videoHeight = Integer.parseInt("" + video.resolution.split(" x ")[1]);

                    // 0 = original, 1 = stretch, 2 = width stretch, 3 = height stretch
                    int mode = aspectMode;
                    // Any aspectMode outside 0 to 3 leaves the container as it is; for example, 2
                    // reaches applyWidthStretchRatio.
                    if (mode != 0) {
                        if (mode != 1) {
                            if (mode != 2) {
                                if (mode == 3) {
                                    applyHeightStretchRatio(HVP3_VideoplayActivity.this);
                                }
                            } else {
                                applyWidthStretchRatio(HVP3_VideoplayActivity.this);
                            }
                        } else {
                            applyStretchRatio(HVP3_VideoplayActivity.this);
                        }
                    } else {
                        applyOriginalRatio(HVP3_VideoplayActivity.this);
                    }
                }
            }, 1);
            // The URI is read again by index from the registry, so any throw here or above leaves
            // selectedPosition and the title unchanged.
            videoView.setVideoURI(SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(position).uri);
            videoView.start();
            pauseButton.setImageResource(R.drawable.hvp3_ic_pause);
            // Set before the title lookup so that the name comes from the entry just started.
            HVP3_MainActivity.selectedPosition = position;
            String title = SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(HVP3_MainActivity.selectedPosition).name;
            currentTitle = title;
            titleText.setText(title);
            // Selection is what lets a TextView scroll its text as a marquee when it is set to
            // ellipsize that way.
            titleText.setSelected(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyHeightStretchRatio(HVP3_VideoplayActivity activity) {
        RelativeLayout relativeLayout;
        FrameLayout.LayoutParams layoutParams;
        // The box is square, sized by the screen width in portrait and by the height otherwise.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            relativeLayout = activity.videoContainer;
            int size = activity.screenWidth;
            layoutParams = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        } else {
            relativeLayout = activity.videoContainer;
            int size = activity.screenHeight;
            layoutParams = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        }
        relativeLayout.setLayoutParams(layoutParams);
        activity.videoView.invalidate();
        activity.ratioButton.setImageResource(R.drawable.hvp3_ratio_height_strech);
    }

    /**
     * Square box sized by the larger side in the usual case: a 1080x2340 portrait screen gives
     * 2340x2340, centred, wider than the screen.
     */
    public static void applyOriginalRatio(HVP3_VideoplayActivity activity) {
        RelativeLayout relativeLayout;
        FrameLayout.LayoutParams layoutParams;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            relativeLayout = activity.videoContainer;
            int size = activity.screenHeight;
            layoutParams = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        } else {
            relativeLayout = activity.videoContainer;
            int size = activity.screenWidth;
            layoutParams = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        }
        relativeLayout.setLayoutParams(layoutParams);
        activity.videoView.invalidate();
        activity.ratioButton.setImageResource(R.drawable.hvp3_ratio_original_strech);
    }

    /**
     * Both orientations produce the same box, the full screen size, whatever the video's shape.
     */
    public static void applyWidthStretchRatio(HVP3_VideoplayActivity activity) {
        RelativeLayout relativeLayout;
        FrameLayout.LayoutParams layoutParams;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            relativeLayout = activity.videoContainer;
            layoutParams = new FrameLayout.LayoutParams(activity.screenWidth, activity.screenHeight, Gravity.CENTER);
        } else {
            relativeLayout = activity.videoContainer;
            layoutParams = new FrameLayout.LayoutParams(activity.screenWidth, activity.screenHeight, Gravity.CENTER);
        }
        relativeLayout.setLayoutParams(layoutParams);
        activity.videoView.invalidate();
        activity.ratioButton.setImageResource(R.drawable.hvp3_ratio_width_strech);
    }

    /**
     * Keeps the video's aspect ratio, fitting its width to the screen width in portrait and its
     * height to the screen height otherwise. The two branches reach the same size by multiplying
     * or dividing.
     */
    public static void applyStretchRatio(HVP3_VideoplayActivity activity) {
        RelativeLayout relativeLayout;
        FrameLayout.LayoutParams layoutParams;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int screenWidth = activity.screenWidth;
            int videoWidth = activity.videoWidth;
            // Example: a 640x480 video on a screen 1080 wide gives scale 1.6875 and a 1080x810
            // box.
            if (screenWidth >= videoWidth) {
                float scale = ((float) screenWidth) / ((float) videoWidth);
                layoutParams = new FrameLayout.LayoutParams(Math.round(((float) videoWidth) * scale), Math.round(((float) activity.videoHeight) * scale), Gravity.CENTER);
                relativeLayout = activity.videoContainer;
            } else {
                float shrink = ((float) videoWidth) / ((float) screenWidth);
                layoutParams = new FrameLayout.LayoutParams(Math.round(((float) videoWidth) / shrink), Math.round(((float) activity.videoHeight) / shrink), Gravity.CENTER);
                relativeLayout = activity.videoContainer;
            }
        } else {
            int screenHeight = activity.screenHeight;
            int videoHeight = activity.videoHeight;
            // Example: a 1920x1080 video on a screen 1080 high gives scale 1 and a 1920x1080 box.
            if (screenHeight >= videoHeight) {
                float scale = ((float) screenHeight) / ((float) videoHeight);
                layoutParams = new FrameLayout.LayoutParams(Math.round(((float) activity.videoWidth) * scale), Math.round(((float) videoHeight) * scale), Gravity.CENTER);
                relativeLayout = activity.videoContainer;
            } else {
                float shrink = ((float) videoHeight) / ((float) screenHeight);
                layoutParams = new FrameLayout.LayoutParams(Math.round(((float) activity.videoWidth) / shrink), Math.round(((float) activity.videoHeight) / shrink), Gravity.CENTER);
                relativeLayout = activity.videoContainer;
            }
        }
        relativeLayout.setLayoutParams(layoutParams);
        activity.videoView.invalidate();
        activity.ratioButton.setImageResource(R.drawable.hvp3_ratio_strech);
    }

    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requested before setContentView so that the status bar is hidden from the first layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.hvp3_activity_videoplay);

        // Clears the shared value left by an earlier instance, so the onResume that follows
        // onCreate seeks to the start.
        savedPosition = 0;

        rootLayout = findViewById(R.id.root_layout);
        headerLayout = findViewById(R.id.ll_header);
        centerLayout = findViewById(R.id.ll_center);
        bottomLayout = findViewById(R.id.ll_bottom);
        videoContainer = findViewById(R.id.rl_video);
        videoView = findViewById(R.id.videoView);
        pauseButton = findViewById(R.id.imgpause);
        prevButton = findViewById(R.id.imgprev);
        nextButton = findViewById(R.id.imgnext);
        screenshotButton = findViewById(R.id.imgscreenshot);
        lockButton = findViewById(R.id.imglock);
        unlockButton = findViewById(R.id.imgunlock);
        ratioButton = findViewById(R.id.imgfullscreen);
        playlistButton = findViewById(R.id.imgshowplaylist);
        playlistView = findViewById(R.id.recycleViewplaylist);
        currentTimeText = findViewById(R.id.txtcurrentTime);
        totalTimeText = findViewById(R.id.txttotalTime);
        titleText = findViewById(R.id.txtvideotitle);
        progressBar =findViewById(R.id.seekBar);


        final Handler handler = new Handler();
        final Handler handler2 = new Handler();
        // Both listeners are attached before playVideo, so the first video's prepare and
        // completion events reach them.
        videoView.setOnCompletionListener(new CompletionListener(this));
        videoView.setOnPreparedListener(new PreparedListener(this));

        String.valueOf(HVP3_MainActivity.selectedPosition);
        // Runs before the button listeners are wired; a failure inside is caught there, so setup
        // continues.
        playVideo(HVP3_MainActivity.selectedPosition);

        pauseButton.setOnClickListener(new PlayPauseListener(this));


        initPrevButton();
        initNextButton();
        String.valueOf(HVP3_MainActivity.selectedPosition);
        rotateButton =  findViewById(R.id.imgrotate);
        rotateButton.setOnClickListener(new OrientationToggleListener(this));
        initScreenshotButton();
        initLockButtons();
        initFullscreenButton();
        initPlaylistButton();
        playlistView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        playlistView.setItemAnimator(new DefaultItemAnimator());
        String.valueOf(SessionRegistry.sessions.get(SessionRegistry.currentIndex));
        // The adapter is built over the same list instance that playVideo indexes, so playlist
        // positions match playVideo positions.
        playlistAdapter = new FolderVideoAdapter(getApplicationContext(), SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos, new PlayerCallbackAdapter(this));
        playlistView.setAdapter(playlistAdapter);

        brightnessProgress = findViewById(R.id.lpv);
        volumeProgress = findViewById(R.id.vpv);

        initialBrightness = ScreenUtils.getActivity(this).getWindow().getAttributes().screenBrightness;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        scrollDetector = new GestureDetector(this, new VolumeBrightnessGestureListener());
        initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        initialBrightness = getWindow().getAttributes().screenBrightness;
        // Distance 0 only syncs the indicators to current values, but a window brightness of -1
        // (no override) becomes an explicit 0.5.
        adjustBrightness(0);
        adjustVolume(0);

        tapDetector = new GestureDetector(this, new GestureController(this, new PlayerContext(this)));
        // Touches on the root go to GestureTouchListener, while touches that reach the activity
        // feed scrollDetector in onTouchEvent.
        rootLayout.setOnTouchListener(new GestureTouchListener(this));

        // hides the player controls periodically while they are visible
        hideHandler = new Handler();
        final Runnable hideTask = new Runnable() {
            public void run() {
                // The layouts are removed only after the one-second exit animations have had time
                // to play.
                if (headerLayout.getVisibility() == View.VISIBLE) {
                    findViewById(R.id.ll_header).startAnimation(AnimationUtils.loadAnimation(HVP3_VideoplayActivity.this, R.anim.hvp3_slide_top_to_bottom_exit));
                    findViewById(R.id.ll_center).startAnimation(AnimationUtils.loadAnimation(HVP3_VideoplayActivity.this, R.anim.hvp3_slide_alpha_exit));
                    findViewById(R.id.ll_bottom).startAnimation(AnimationUtils.loadAnimation(HVP3_VideoplayActivity.this, R.anim.hvp3_slide_bottom_to_top_exit));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            headerLayout.setVisibility(View.GONE);
                            centerLayout.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
                hideHandler.postDelayed(hideRunnable, 10000);
            }
        };
        // Assigned before the first post so the re-post inside the task always finds it set. The
        // task keeps rescheduling itself every 10 s, even while the controls are already hidden,
        // until onDestroy removes it.
        hideRunnable = hideTask;
        // The first hide runs 3 s after creation and later ones every 10 s.
        hideHandler.postDelayed(hideTask, 3000);
    }

    public void initFullscreenButton() {
        ratioButton.setOnClickListener(new AspectModeListener(this));
    }

    public void initLockButtons() {
        lockButton.setOnClickListener(new LockControlsListener(this));
        unlockButton.setOnClickListener(new UnlockControlsListener(this));
    }

    public void initNextButton() {
        nextButton.setOnClickListener(new NextVideoClickListener(this));
    }

    public void initPrevButton() {
        prevButton.setOnClickListener(new PreviousVideoListener(this));
    }

    public void initPlaylistButton() {
        playlistButton.setOnClickListener(new PlaylistToggleListener(this));
    }

    /**
     * Brightness is initialBrightness plus twice the swipe distance divided by the display
     * dimension, clamped to 0..1. Example: dimension 2000, distance 500 and baseline 0.4 give 0.9.
     */
    public void adjustBrightness(float distance) {
        Window window = ScreenUtils.getActivity(this).getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        float displayDimension = ((float) ScreenUtils.getDisplayDimension(getApplicationContext(), false)) / 1.0f;
        // -1 means the window follows the system brightness, so 0.5 is used as a midpoint to
        // offset from.
        if (initialBrightness == -1.0f) {
            initialBrightness = 0.5f;
        }
        float brightness = ((distance * 2.0f) / displayDimension) + initialBrightness;
        if (brightness < 0.0f) {
            brightness = 0.0f;
        } else if (brightness > 1.0f) {
            brightness = 1.0f;
        }
        brightnessProgress.setProgress(brightness);
        attributes.screenBrightness = brightness;
        window.setAttributes(attributes);
    }

    /**
     * Volume is the baseline plus twice the distance over the display dimension, times the stream
     * maximum. Example: maximum 15, dimension 2000, distance 500 and baseline 5 give 12.5, shown
     * as 12.5/15 and set as 12.
     */
    public void adjustVolume(float distance) {
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float doubledDistance = distance * 2.0f;
        float displayDimension = (float) ScreenUtils.getDisplayDimension(getApplicationContext(), false);
        float maxVolume = streamMaxVolume;
        float volume = ((doubledDistance / displayDimension) * maxVolume) + ((float) initialVolume);
        // Clamping to 0..max keeps the progress fraction within 0..1.
        if (volume > maxVolume) {
            volume = maxVolume;
        }
        if (volume < 0.0f) {
            volume = 0.0f;
        }
        volumeProgress.setProgress(volume / maxVolume);
        // The cast truncates, and flag 0 shows no system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss once an hour is reached. Example: 65000 gives
     * "01:05" and 3723000 gives "01:02:03".
     */
    public String formatTime(long millis) {
        int ms = (int) millis;
        int hours = (ms / 3600000) % 3600000;
        int minutes = (ms / 60000) % 60;
        int seconds = (ms % 60000) / 1000;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    public void initScreenshotButton() {
        screenshotButton.setOnClickListener(new ScreenshotClickListener(this));
    }

    /**
     * Applied after super.finish so that these animations replace the default exit transition.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hvp3_from_left_in, R.anim.hvp3_from_right_out);
    }

    /**
     * super.onBackPressed is never called, so the activity closes only when the interstitial
     * callback calls finish.
     */
    public void onBackPressed() {
        if (!locked) {
            InterstitialAdManager.getInstance(this).requestInterstitial(R.mipmap.ic_launcher, this, new ActionCallback() {
                @Override
                public void onAction() {
                    finish();
                }
            }, "", AdManager.innerClickCntSwAd);
        }
    }

    /**
     * Only the iv_back view is handled, and it takes the same lock-aware path as the back key.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    public void onPause() {
        super.onPause();
        // Read before pausing so that the stored point matches where playback stopped.
        savedPosition = videoView.getCurrentPosition();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        // Sets the play icon whether or not the video was playing.
        pauseButton.setImageResource(R.drawable.hvp3_ic_play);
    }

    public void onResume() {
        // Seeks to the point stored by onPause, or to 0 right after onCreate.
        videoView.seekTo(savedPosition);
        progressBar.setProgress(0);
        super.onResume();
        InterstitialAdManager.getInstance(this).preloadAds(this, AdManager.admobInterstitialIds[2], "");
    }

    public void onDestroy() {
        // Removing the task stops its 10 s self-reposting and keeps it from touching views after
        // destruction.
        hideHandler.removeCallbacks(hideRunnable);
        // A null token removes every callback and message queued on progressHandler.
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The scroll detector only observes the touch; what the activity reports comes from super.
        this.scrollDetector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    // vertical swipes adjust volume on the right half of the screen and brightness on the left half
    public class VolumeBrightnessGestureListener extends GestureDetector.SimpleOnGestureListener {
        public boolean scrollStarted;
        public boolean brightnessMode;
        public boolean volumeMode;

        /**
         * Each gesture starts from the volume and brightness current at touch-down and clears the
         * mode, so the next scroll picks a side again.
         */
        public boolean onDown(MotionEvent motionEvent) {
            initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            initialBrightness = getWindow().getAttributes().screenBrightness;
            scrollStarted = true;
            brightnessMode = false;
            volumeMode = false;
            return true;
        }

        /**
         * Double taps are consumed here with no action.
         */
        public boolean onDoubleTap(MotionEvent motionEvent) {
            return true;
        }

        /**
         * Chooses volume or brightness once per gesture, on its first scroll event, then applies
         * the full offset from the touch-down point on every event.
         */
        public boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY) {
            // The first event can be null, and then the scroll is not handled.
            if (start != null && current != null) {
                // Positive when the finger has moved up since touch-down, which raises the level.
                // This is the total offset, not the per-event distanceY.
                float y = start.getY() - current.getY();
                if (scrollStarted) {
                    // If the first scroll is mostly horizontal, neither mode is set and the whole
                    // gesture changes nothing.
                    if (Math.abs(distanceX) < Math.abs(distanceY)) {
                        // Integer midpoint of the display width plus ScreenUtils' offset; touches
                        // right of it control volume.
                        if (current.getX() > (HVP3_VideoplayActivity.this.getResources().getDisplayMetrics().widthPixels + ScreenUtils.getScreenOffset(HVP3_VideoplayActivity.this)) / 2) {
                            volumeMode = true;
                            volumeProgress.setVisibility(View.VISIBLE);
                            brightnessProgress.setVisibility(View.GONE);
                            // The indicator hides 1 s after the mode is chosen, even if the swipe
                            // goes on.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    volumeProgress.setVisibility(View.INVISIBLE);
                                }
                            }, 1000);
                        } else {
                            brightnessMode = true;
                            brightnessProgress.setVisibility(View.VISIBLE);
                            volumeProgress.setVisibility(View.GONE);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    brightnessProgress.setVisibility(View.INVISIBLE);
                                }
                            }, 1000);
                        }
                    }
                    // Latches the choice so that later events in the same gesture keep the same
                    // mode.
                    scrollStarted = false;
                }
                if (brightnessMode) {
                    adjustBrightness(y);
                } else if (volumeMode) {
                    adjustVolume(y);
                }
                return true;
            }
            return false;
        }
    }
}
