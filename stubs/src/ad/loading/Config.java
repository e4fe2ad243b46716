// Stand-in for a Google Mobile Ads internal: the flags in force (all off unless set).
package ad.loading;

import java.util.HashMap;
import java.util.Map;

public class Config {
    public static final Config instance = new Config();
    public final FlagReader flagReader = new FlagReader();

    public static class FlagReader {
        public final Map<String, Boolean> values = new HashMap<>();

        public boolean get(String flag) {
            return Boolean.TRUE.equals(values.get(flag));
        }
    }
}
