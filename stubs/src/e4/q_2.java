// Stand-in for Google Mobile Ads' Preconditions (short name e4.q_2): checkNotNull (i).
package e4;

public final class q_2 {
    public static <T> T i(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
