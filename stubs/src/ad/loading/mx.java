// Stand-in for a Google Mobile Ads internal (short name mx): wraps the native ad options.
package ad.loading;

public class mx {
    public final l3.d_2 a;

    public mx(l3.d_2 options) {
        a = options;
    }
}
