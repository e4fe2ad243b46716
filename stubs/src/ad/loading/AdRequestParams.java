// Stand-in for a Google Mobile Ads internal: the loader's signal store and the source its failures
// are reported to.
package ad.loading;

public class AdRequestParams {
    public final SignalStore signalStore = new SignalStore();
    public final AdEventSource dataSource = new AdEventSource();
}
