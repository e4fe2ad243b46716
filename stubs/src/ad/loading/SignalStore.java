// Stand-in for a Google Mobile Ads internal: holds a pending signal until it is dispatched, and the
// last dispatched one.
package ad.loading;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class SignalStore {
    public final AtomicReference<AdSignal> pendingSignal = new AtomicReference<>();
    public final AtomicBoolean signalPending = new AtomicBoolean();
    public volatile AdSignal current;

    public void dispatch() {
        if (signalPending.getAndSet(false))
            current = pendingSignal.getAndSet(null);
    }

    public AdSignal snapshot() {
        return current;
    }
}
