// Stand-in for a Google Mobile Ads internal: where loads that never reach a pipeline report why.
package ad.loading;

import java.util.ArrayList;
import java.util.List;

public class AdEventSource {
    public final List<String> failures = new ArrayList<>();

    public synchronized void onLoadFailed(String reason) {
        failures.add(reason);
    }
}
