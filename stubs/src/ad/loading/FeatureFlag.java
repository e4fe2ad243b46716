// Stand-in for a Google Mobile Ads internal: a feature flag with its default value.
package ad.loading;

public final class FeatureFlag<T> {
    public final T defaultValue;

    public FeatureFlag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
