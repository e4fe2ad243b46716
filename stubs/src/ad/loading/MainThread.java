// Stand-in for a Google Mobile Ads internal: the SDK's handler on the main looper.
package ad.loading;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
