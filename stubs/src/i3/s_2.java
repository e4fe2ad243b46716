// Stand-in for Google Mobile Ads' VideoOptions and its Builder (short names i3.s_2, i3.s_2.a_2).
package i3;

public class s_2 {
    public s_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
