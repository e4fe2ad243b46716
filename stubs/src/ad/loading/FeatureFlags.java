// Stand-in for a Google Mobile Ads internal: the feature flags (waitForInitialization: off reports the status at once).
package ad.loading;

import android.content.Context;

public final class FeatureFlags {
    public static final FeatureFlag<Boolean> waitForInitialization = new FeatureFlag<>(false);

    /** Loads the flags for this context; the stand-in keeps the defaults. */
    public static void load(Context context) {
    }
}
