/*
 * Handles touch gestures on a video player screen. A single tap toggles the header, center and
 * bottom control bars with slide animations, and scrolls are sorted into horizontal or vertical
 * drags by comparing raw-coordinate deltas against pixel thresholds. Both gesture methods cast the
 * listener to PlayerContext to reach the player activity and its layouts, and the context is used
 * only to read the display size. Taps are ignored while the activity is locked.
 */
package app.video.gesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import java.util.Objects;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;
import tool.video.videoprojectorsimulator.R;

import videoplayer.HideControlsTask;
import videoplayer.PlayerContext;

public class GestureController extends GestureDetector.SimpleOnGestureListener {
    /**
     * Used only to look up the window service for screen dimensions.
     */
    public Context context;
    /**
     * Must be a PlayerContext at runtime, because both gesture callbacks cast it to that type.
     */
    public ControlsCallback listener;

    @SuppressLint("WrongConstant")
    public static int getScreenHeight(Context context) {
        // Reads pixel metrics of the default display from the window system service; the width
        // getter below works the same way.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    @SuppressLint("WrongConstant")
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    @Override
    public boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY) {
        // Deltas are start minus current, so a positive deltaX means the finger moved left.
        float deltaX = start.getRawX() - current.getRawX();
        float deltaY = start.getRawY() - current.getRawY();
        // The dominant axis picks the branch, and equal deltas fall to the vertical branch; for
        // example deltaX = -80 and deltaY = 20 is horizontal, and 80 exceeds the 60 px threshold.
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            if (Math.abs(deltaX) > 60.0f) {
                Objects.requireNonNull((PlayerContext) this.listener);
            }
        } else if (Math.abs(deltaY) > 10.0f) {
            // Vertical swipes only count in the left or right fifth of the screen
            if (start.getX() < ((double) (getScreenWidth(this.context) * 1)) / 5.0d || start.getX() > ((double) (getScreenWidth(this.context) * 4)) / 5.0d) {
                // On a 1080 px wide screen the edge bands are x < 216 and x > 864; start.getX() is
                // view-relative while the deltas above use raw screen coordinates.
                getScreenHeight(this.context);
                Objects.requireNonNull((PlayerContext) this.listener);
            }
        }
        // The scroll is consumed whether or not a threshold was crossed.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        PlayerContext playerContext = (PlayerContext) this.listener;
        HVP3_VideoplayActivity activity = playerContext.activity;
        if (!activity.locked) {
            // The header's visibility alone decides whether all three bars hide or show.
            if (activity.headerLayout.getVisibility() == View.VISIBLE) {
                playerContext.activity.findViewById(R.id.ll_header).startAnimation(AnimationUtils.loadAnimation(playerContext.activity, R.anim.hvp3_slide_top_to_bottom_exit));
                playerContext.activity.findViewById(R.id.ll_center).startAnimation(AnimationUtils.loadAnimation(playerContext.activity, R.anim.hvp3_slide_alpha_exit));
                playerContext.activity.findViewById(R.id.ll_bottom).startAnimation(AnimationUtils.loadAnimation(playerContext.activity, R.anim.hvp3_slide_bottom_to_top_exit));
                // The views stay visible while the exit animations run, and HideControlsTask is
                // posted 1000 ms later on the calling thread's looper.
                new Handler().postDelayed(new HideControlsTask(playerContext), 1000L);
            } else {
                playerContext.activity.findViewById(R.id.ll_header).startAnimation(AnimationUtils.loadAnimation(playerContext.activity, R.anim.hvp3_slide_top_to_bottom_enter));
                playerContext.activity.findViewById(R.id.ll_center).startAnimation(AnimationUtils.loadAnimation(playerContext.activity, R.anim.hvp3_slide_alpha));
                playerContext.activity.findViewById(R.id.ll_bottom).startAnimation(AnimationUtils.loadAnimation(playerContext.activity, R.anim.hvp3_slide_bottom_to_top_enter));
                // Entering bars are made visible right away so their enter animations can be seen.
                playerContext.activity.headerLayout.setVisibility(View.VISIBLE);
                playerContext.activity.centerLayout.setVisibility(View.VISIBLE);
                playerContext.activity.bottomLayout.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    public GestureController(Context context, ControlsCallback controlsCallback) {
        this.context = context;
        this.listener = controlsCallback;
    }
}
