// Stand-in for a Google Mobile Ads internal (short name hf0): the SDK's handler on the main looper.
package ad.loading;

import android.os.Handler;
import android.os.Looper;

public final class hf0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
