/*
 * Stateless static helpers that take any Context and hold nothing between calls.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.view.WindowManager;

/** Screen helpers of the player: the activity behind a context, the display size, the navigation bar's offset. */
public class ScreenUtils {
    /** The activity that the context is or wraps, or null. */
    public static Activity getActivity(Context context) {
        // Base contexts are unwrapped one level at a time. The loop ends and returns null when it
        // reaches a context that is not a ContextWrapper, for example the base of an application
        // context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The display's width in pixels when width is true, else its height. */
    public static int getDisplayDimension(Context context, boolean width) {
        // These are the display metrics that the resources report, the same widths that
        // getScreenOffset compares against the real size.
        return width ? context.getResources().getDisplayMetrics().widthPixels
                : context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Pixels of the real screen width that the app's area leaves out: a navigation bar at the side, else 0. */
    public static int getScreenOffset(Context context) {
        Point realSize = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(realSize);
        return realSize.x - context.getResources().getDisplayMetrics().widthPixels;
    }
}
