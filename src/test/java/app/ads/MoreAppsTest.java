/*
 * Verifies that the MORE_APP_SPLASH and MORE_APP_EXIT arrays become AppItem lists. The baseline
 * config has neither, so that list is empty. A config with both drops the entry whose package is
 * this app's own and keeps the order. It copies the name, icon and package and sets installed from
 * the package manager.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The more-apps lists from the config, without this app, installed ones marked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MoreAppsTest {

    /**
     * Builds one list entry in the field layout the config uses, with an icon value made from the
     * name.
     */
    static JSONObject app(String name, String packageName) throws Exception {
        return new JSONObject().put("app_id", 1).put("app_name", name).put("app_packageName", packageName)
                .put("app_logo", "http://localhost/" + name + ".png").put("app_status", "1");
    }

    @Test
    public void moreAppsSkipThisAppAndMarkInstalledOnes() throws Exception {
        Ads ads = Ads.load(Ads.CONFIG);
        assertEquals(0, AdManager.getInstance(ads.activity).getMoreAppsSplash().size());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        // Registered with the shadow package manager so the installed check can find this package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        JSONObject config = Ads.config()
                .put("MORE_APP_SPLASH", new JSONArray().put(app("Self", "tool.video.videoprojectorsimulator"))
                        .put(app("Installed", "com.example.installed")).put(app("Other", "com.example.other")))
                .put("MORE_APP_EXIT", new JSONArray().put(app("Leaving", "com.example.leaving")));
        ads = Ads.load(config.toString());

        List<AppItem> splash = AdManager.getInstance(ads.activity).getMoreAppsSplash();
        // Three entries in and two out: the one named Self has this app's package and is left out.
        assertEquals(2, splash.size());
        assertEquals("Installed", splash.get(0).title);
        assertEquals(true, splash.get(0).installed);
        assertEquals("Other", splash.get(1).title);
        assertEquals(false, splash.get(1).installed);
        assertEquals("http://localhost/Other.png", splash.get(1).icon);
        List<AppItem> exit = AdManager.getInstance(ads.activity).getMoreAppsExit();
        assertEquals(1, exit.size());
        assertEquals("com.example.leaving", exit.get(0).packageName);
    }
}
