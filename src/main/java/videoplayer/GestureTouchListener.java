package videoplayer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

/**
 * Passes every touch to tapDetector when there is one, and to the activity's swipe detector.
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
        // The touch is consumed here, so it is handed to the activity's brightness/volume swipe
        // detector too.
        activity.onTouchEvent(event);
        return true;
    }
}
