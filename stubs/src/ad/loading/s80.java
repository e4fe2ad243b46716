// Stand-in for a Google Mobile Ads internal (short name s80): wraps the app's OnNativeAdLoadedListener.
package ad.loading;

public class s80 {
    public final v3.b_2.b_3 a;

    public s80(v3.b_2.b_3 listener) {
        a = listener;
    }
}
