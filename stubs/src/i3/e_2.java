// Stand-in for Google Mobile Ads' AdLoader (short name i3.e_2): the request mapper (a), the context (b) and the loader (c).
package i3;

import android.content.Context;

import ad.loading.aq;
import ad.loading.au;

public class e_2 {
    public final aq a;
    public final Context b;
    public final au c;

    public e_2(Context context, au loader, aq requestMapper) {
        a = requestMapper;
        b = context;
        c = loader;
    }
}
