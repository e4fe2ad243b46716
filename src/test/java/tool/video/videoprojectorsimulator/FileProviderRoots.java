/*
 * Empties FileProvider's static sCache through reflection, so each authority's roots are built
 * again from the current test's folders on their next use.
 */
package tool.video.videoprojectorsimulator;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps each authority's roots in a static cache, while Robolectric gives each test a
 * folder of its own: tests that share through it forget the cached roots first.
 */
public final class FileProviderRoots {
    private FileProviderRoots() {
    }

    public static void forget() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
