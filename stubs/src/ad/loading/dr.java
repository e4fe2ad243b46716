// Stand-in for a Google Mobile Ads internal (short name dr): the shared instance (a) and its flag reader (d).
package ad.loading;

public final class dr {
    public static final dr a = new dr();
    public final Flags d = new Flags();

    public static final class Flags {
        public <T> T a(yu<T> flag) {
            return flag.a;
        }
    }
}
