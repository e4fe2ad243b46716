// Stand-in for a Google Mobile Ads internal: records whether requests are test requests.
package ad.loading;

import android.content.Context;

public class RequestConfigurator {
    public static boolean testRequests;

    public static void configure(Context context, boolean isTest) {
        testRequests = isTest;
    }
}
