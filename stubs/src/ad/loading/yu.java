// Stand-in for a Google Mobile Ads internal (short name yu): a feature flag with its default value.
package ad.loading;

public final class yu<T> {
    public final T a;

    public yu(T defaultValue) {
        a = defaultValue;
    }
}
