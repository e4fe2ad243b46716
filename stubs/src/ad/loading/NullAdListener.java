// Stand-in for a Google Mobile Ads internal: a pipeline listener that passes nothing on.
package ad.loading;

public class NullAdListener {
    public final AdEventSource next;

    public NullAdListener(AdEventSource next) {
        this.next = next;
    }
}
