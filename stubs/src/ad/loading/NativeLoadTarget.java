// Stand-in for a Google Mobile Ads internal: what one native load needs (unit id and listeners).
package ad.loading;

public class NativeLoadTarget {
    public String unitId = "";
    public LoadedListenerWrapper onLoaded;
    public NativeAdOptionsWrapper options;
    public AdListenerWrapper adListener;
}
