// Stand-in for OneSignal's view helpers: dp to pixels at the system density.
package app.promo;

import android.content.res.Resources;

public class ViewUtils {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
