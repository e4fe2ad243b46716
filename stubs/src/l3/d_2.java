// Stand-in for Google Mobile Ads' NativeAdOptions and its Builder (short names l3.d_2, l3.d_2.a_2): carries the video options (e).
package l3;

public class d_2 {
    public final i3.s_2 a;

    public d_2(a_2 builder) {
        a = builder.e;
    }

    public static class a_2 {
        public i3.s_2 e;
    }
}
