// Stand-in for a Google Mobile Ads internal: a built ad request.
package ad.loading;

import java.util.HashSet;
import java.util.Set;

public class RequestParcel {
    public final Set<String> testDevices;

    public RequestParcel(RequestParcelBuilder builder) {
        testDevices = new HashSet<>(builder.testDevices);
    }
}
