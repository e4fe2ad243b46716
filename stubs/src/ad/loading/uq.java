// Stand-in for a Google Mobile Ads internal (short name uq): creates the loader builder (d) for a unit id.
package ad.loading;

import android.content.Context;

public class uq {
    public final String unitId;

    public uq(ar clientFactory, Context context, String unitId, p50 adapterCreator) {
        this.unitId = unitId;
    }

    public Object d(Context context, boolean remote) {
        bu target = new bu();
        target.unitId = unitId;
        return new tr(target);
    }
}
