// Stand-in for a Google Mobile Ads internal (short name nt): the request builder's fields (d: test device ids).
package ad.loading;

import java.util.HashSet;

public class nt {
    public final HashSet<String> d = new HashSet<>();
}
