// Stand-in for the OneSignal SDK's start-up from a job service: it records the context it is given;
// nothing is sent.
package app.promo;

import android.content.Context;

public class PushSdk {
    public static Context context;

    public static void init(Context context) {
        PushSdk.context = context;
    }
}
