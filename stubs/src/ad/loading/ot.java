// Stand-in for a Google Mobile Ads internal (short name ot): a built ad request.
package ad.loading;

import java.util.HashSet;
import java.util.Set;

public class ot {
    public final Set<String> testDevices;

    public ot(nt builder) {
        testDevices = new HashSet<>(builder.d);
    }
}
