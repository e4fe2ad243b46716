// Stand-in for a Google Mobile Ads internal (short name l50): mediation adapter set-up, nothing to set up here.
package ad.loading;

import android.content.Context;

public class l50 {
    public static l50 a;

    public void a(Context context, String adapterVersion) {
    }
}
