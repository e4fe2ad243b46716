// Stand-in for a Google Mobile Ads internal (short name st): the initialization status of the SDK it describes.
package ad.loading;

public class st implements n3.b_2 {
    public final boolean initialized;

    public st(ut mobileAds) {
        initialized = mobileAds.f;
    }
}
