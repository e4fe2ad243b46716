// Stand-in for a Google Mobile Ads internal: the shared instance and its flag reader.
package ad.loading;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final FlagReader reader = new FlagReader();

    public static final class FlagReader {
        public <T> T get(FeatureFlag<T> flag) {
            return flag.defaultValue;
        }
    }
}
