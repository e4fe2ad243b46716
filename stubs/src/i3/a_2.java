// Stand-in for Google Mobile Ads' AdError (short name i3.a_2): an error code and its message.
package i3;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        a = code;
        b = message;
    }
}
