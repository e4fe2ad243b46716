// Stand-in for a Google Mobile Ads internal: the request builder's fields (test device ids).
package ad.loading;

import java.util.HashSet;

public class RequestParcelBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}
