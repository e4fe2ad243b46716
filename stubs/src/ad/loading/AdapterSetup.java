// Stand-in for a Google Mobile Ads internal: mediation adapter set-up, nothing to set up here.
package ad.loading;

import android.content.Context;

public class AdapterSetup {
    public static AdapterSetup instance;

    public void setUp(Context context, String adapterVersion) {
    }
}
