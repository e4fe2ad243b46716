// Stand-in for a Google Mobile Ads internal (short name hv): the feature flags (j3: report initialization at once).
package ad.loading;

import android.content.Context;

public final class hv {
    public static final yu<Boolean> j3 = new yu<>(false);

    /** Loads the flags for this context; the stand-in keeps the defaults. */
    public static void a(Context context) {
    }
}
