/*
 * Drives AdLoader end to end against its collaborators on the main looper. loadAd returns whether
 * a load started, and the callback fires only after the looper runs. The extras' promotion id
 * reaches both the result and the params' signal store. A call without a unit id returns false and
 * reports its failure to the params' data source, not the callback.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.loading.AdCallback;
import ad.loading.AdExtras;
import ad.loading.AdLoader;
import ad.loading.AdRequest;
import ad.loading.AdRequestBuilder;
import ad.loading.AdRequestParams;
import ad.loading.AdResult;
import ad.loading.AppComponent;

/** AdLoader starts a load through the pipeline and reports to the caller's callback. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final List<AdResult> loaded = new ArrayList<>();
    /**
     * Any failure callback fails the test, so the second call proves that failures go elsewhere.
     */
    private final AdCallback<AdResult> callback = new AdCallback<AdResult>() {
        @Override
        public void onAdLoaded(AdResult result) {
            loaded.add(result);
        }

        @Override
        public void onAdFailedToLoad(Throwable error) {
            throw new AssertionError(error);
        }
    };

    @Test
    public void loadAdReportsTheAdToItsCallback() {
        AppComponent component = new AppComponent();
        AdRequestParams params = new AdRequestParams();
        AdLoader loader = new AdLoader(component, RuntimeEnvironment.getApplication(), params, new AdRequestBuilder());

        assertTrue(loader.loadAd(new AdRequest(), "unit-1", new AdExtras(7), callback));
        // Not ready yet, because the load completes only when the looper runs.
        assertFalse(loader.isAdReady());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isAdReady());
        assertEquals(7, loaded.get(0).promotionId);
        assertEquals(7, params.signalStore.snapshot().promotionId);
        // The component's counter has seen exactly one load.
        assertEquals(1, component.loadCounter.loads);

        // Without an ad unit id nothing is loaded; the failure goes to the params' event source.
        assertFalse(loader.loadAd(new AdRequest(), null, new AdExtras(8), callback));
        shadowOf(Looper.getMainLooper()).idle();
        // Still one result, because the failed call delivered nothing.
        assertEquals(1, loaded.size());
        assertEquals(1, params.dataSource.failures.size());
    }
}
