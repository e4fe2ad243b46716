// Stand-in for a Google Mobile Ads internal (short name rp): wraps the app's AdListener.
package ad.loading;

public class rp {
    public final i3.c_2 a;

    public rp(i3.c_2 listener) {
        a = listener;
    }
}
