// Stand-in for Google Mobile Ads' ObjectWrapper (short name k4.b_2): wraps one value.
package k4;

public final class b_2<T> {
    public final T a;

    public b_2(T value) {
        a = value;
    }
}
