// Stand-in for OneSignal's notification restorer: it counts the restores it is asked for; nothing is
// shown or sent.
package app.promo;

import android.content.Context;

public class NotificationRestorer {
    public static int restores;

    public static void restore(Context context) {
        restores++;
    }
}
