package videoplayer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

/**
 * Passes every touch to tapDetector when there is one.
 */
public class GestureTouchListener implements View.OnTouchListener {
    public final HVP3_VideoplayActivity activity;

    public GestureTouchListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.tapDetector != null) {
            activity.tapDetector.onTouchEvent(event);
        }
        // Always returns true, which consumes the event so the view's own touch handling never
        // receives it.
        return true;
    }
}
