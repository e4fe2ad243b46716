package ad.loading;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

import device.DeviceState;

/**
 * Loads an ad by building the ad request, running it through the ad pipeline
 * and reporting the result to the caller's callback.
 */
public final class AdLoader implements AdLoaderContract<AdResult> {

    //////////////////////////////////////////////////////////////////
    // Fields.
    //////////////////////////////////////////////////////////////////

    /** The application component. */
    public final AppComponent injector;

    /** An Android context */
    public final Context context;

    /** Contains the ad signals. */
    public final AdRequestParams signals;

    /**
     * Generates an ad request after collecting all of the ad signals. This
     * should be mutated only while holding the lock on this loader.
     */
    @GuardedBy("this")
    public final AdRequestBuilder requestBuilder;

    /**
     * The pending ad, or null. This should be mutated only while holding the
     * lock on this loader.
     */
    @GuardedBy("this")
    public AdSession pendingAd;

    //////////////////////////////////////////////////////////////////
    // Public constructors.
    //////////////////////////////////////////////////////////////////

    /**
     * Creates a new AdLoader.
     * @param injector The application component.
     * @param context An Android context.
     * @param params An instance of AdRequestParams.
     * @param builder A builder for generating ad requests.
     */
    public AdLoader(final AppComponent injector,
            final Context context,
            final AdRequestParams params,
            final AdRequestBuilder builder) {
        this.injector = injector;
        this.context = context;
        signals = params;
        requestBuilder = builder;
        // The builder reads from the same signal store that loadAd later writes pending signals
        // into, not from a separate copy.
        requestBuilder.signalStore = params.signalStore;
    }

    //////////////////////////////////////////////////////////////////
    // AdLoaderContract methods.
    //////////////////////////////////////////////////////////////////

    /** {@inheritDoc} */
    @Override
    public boolean isAdReady() {
        // The field is read once into a local so that the null check and the active check see the
        // same session, even if a concurrent load replaces pendingAd.
        AdSession session = pendingAd;
        return session != null && session.active;
    }

    /** {@inheritDoc} */
    @Override
    public synchronized boolean loadAd(final AdRequest adRequest,
            final String adUnitId, final AdRequestExtras adRequestExtras,
            final AdCallback<? super AdResult> adLoadCallback) {
        DeviceState deviceApi = services.Registry.instance.deviceState;
        // Loading goes ahead when the device is not blocked, or when the request carries an
        // override. Otherwise an inline task runs on the executor and false is returned.
        if (!DeviceState.isBlocked(context) || adRequest.adOverride != null) {
            // A null ad unit id skips the load and runs the fallback task instead. Both skipped
            // paths return false.
            if (adUnitId != null) {
                RequestConfigurator.configure(context, adRequest.isTest);
                // Test settings are switched on only when the test-mode flag is set and the
                // request itself is a test request.
                if (Config.instance.flagReader.get(Flags.TEST_MODE) && adRequest.isTest) {
                    injector.testSettings().setEnabled(true);
                }

                // Extract additional parameters from the extras object.
                final int promotionId = ((AdExtras) adRequestExtras).promotionId;

                // Configure the AdRequestBuilder.
                requestBuilder.adRequest = adRequest;
                requestBuilder.promotionId = promotionId;

                // Build the ad request.
                final AdRequestResult result = requestBuilder.build();

                // Handle the Ad Signal.
                final AdSignal signal = result.signal;
                // A signal is optional. When present, it is stored, marked pending and dispatched
                // before the store snapshot is taken for the data source binding below.
                if (signal != null) {
                    final SignalStore store = signals.signalStore;
                    store.pendingSignal.set(signal);
                    store.signalPending.set(true);
                    store.dispatch();
                }

                // Build the ad pipeline.
                final PipelineBuilder pipelineBuilder = injector.pipelineBuilder();
                final PipelineInputBuilder inputBuilder = new PipelineInputBuilder();
                inputBuilder.context = context;
                inputBuilder.requestResult = result;
                pipelineBuilder.input = new PipelineInput(inputBuilder);
                final FetcherBuilder fetcherBuilder = new FetcherBuilder();
                fetcherBuilder.configure(signals.signalStore, injector.executor());
                pipelineBuilder.fetcher = new Fetcher(fetcherBuilder);
                pipelineBuilder.dataSource = new DataSourceBinding(signals.dataSource,
                        signals.signalStore.snapshot());
                pipelineBuilder.listener = new NullAdListener(null);
                final AdPipeline pipeline = pipelineBuilder.build();

                // One load is recorded per built pipeline, before the pipeline is started.
                injector.loadCounter().record(1);

                // Store the pending ad.
                final TaskExecutor dispatcher = TaskExecutors.DEFAULT;
                Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
                final ScheduledExecutorService scheduler = injector.scheduledExecutor();
                final ResultStage<StageResult> stage = pipeline.stage();
                final ResultFuture future = stage.start(stage.input());
                // The stage is started before the session is stored. The new session replaces any
                // earlier pendingAd, so isAdReady reports on the latest load only.
                final AdSession session = pendingAd = new AdSession(dispatcher, scheduler, future);

                // Listen for ads.
                final AdLoadCallback loadCallback = new AdLoadCallback(this, adLoadCallback, pipeline);
                // The listener is attached after the session is stored, so it can refer to it.
                // Results are delivered on the dispatcher executor.
                final AdSessionListener sessionListener = new AdSessionListener(session, loadCallback);
                final FutureCallbackRunner callbackRunner
                        = new FutureCallbackRunner<>(future, sessionListener);
                ((AbstractResultFuture) future).listeners.add(callbackRunner, dispatcher);
                // True means only that a load was started, not that an ad has arrived.
                return true;
            } else {
                injector.executor().execute(new AdLoadFallbackTask(this));
            }
        } else {
            injector.executor().execute(new AdLoadInlineTask(this));
        }

        return false;
    }
}
