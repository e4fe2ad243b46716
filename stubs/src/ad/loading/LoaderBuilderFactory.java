// Stand-in for a Google Mobile Ads internal: creates the native loader builder for a unit id.
package ad.loading;

import android.content.Context;

public class LoaderBuilderFactory {
    public final String unitId;

    public LoaderBuilderFactory(AdClientFactory clientFactory, Context context, String unitId, AdapterCreator adapterCreator) {
        this.unitId = unitId;
    }

    public NativeLoaderBuilder create(Context context, boolean remote) {
        NativeLoadTarget target = new NativeLoadTarget();
        target.unitId = unitId;
        return new NativeLoaderBuilder(target);
    }
}
