// Stand-in for a Google Mobile Ads internal (short name aq): maps a request for a context to what the loader takes.
package ad.loading;

import android.content.Context;

public class aq {
    public static final aq a = new aq();

    public ot a(Context context, ot request) {
        return request;
    }
}
