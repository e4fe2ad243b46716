// Stand-in for a Google Mobile Ads internal: flag names.
package ad.loading;

public class Flags {
    public static final String TEST_MODE = "test_mode";
}
