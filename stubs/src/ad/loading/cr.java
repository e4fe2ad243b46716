// Stand-in for a Google Mobile Ads internal (short name cr): the shared instance (a) holding the client factory (c).
package ad.loading;

public final class cr {
    public static final cr a = new cr();
    public final ar c = new ar();
}
