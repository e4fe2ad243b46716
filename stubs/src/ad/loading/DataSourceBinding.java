// Stand-in for a Google Mobile Ads internal: binds the event source to the signals of one load.
package ad.loading;

public class DataSourceBinding {
    public final AdEventSource source;
    public final AdSignal signal;

    public DataSourceBinding(AdEventSource source, AdSignal signal) {
        this.source = source;
        this.signal = signal;
    }
}
