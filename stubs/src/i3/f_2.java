// Stand-in for Google Mobile Ads' AdRequest and its Builder (short names i3.f_2, i3.f_2.a_2).
package i3;

public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
