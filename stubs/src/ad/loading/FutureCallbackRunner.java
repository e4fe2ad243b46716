// Stand-in for a Google Mobile Ads internal: hands a finished future's outcome (of type T) to its
// listener.
package ad.loading;

public class FutureCallbackRunner<T> implements Runnable {
    public final ResultFuture future;
    public final AdSessionListener listener;

    public FutureCallbackRunner(ResultFuture future, AdSessionListener listener) {
        this.future = future;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (future.error() != null)
            listener.onFailure(future.error());
        else
            listener.onSuccess(future.result());
    }
}
