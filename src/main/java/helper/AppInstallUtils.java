/*
 * Static helpers with no state of their own. The clicked flags persist in the private
 * "clicked_apps" prefs file, keyed by package name.
 */
package helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network and install checks for the splash and more-apps screens, and the "clicked" flag that
 * hides an app's "new" badge.
 */
public class AppInstallUtils {

    /**
     * No active network, or one that is not connected yet, counts as unavailable. The check only
     * concerns the local link and says nothing about whether a server can be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Any package the PackageManager can describe counts as installed. NameNotFoundException is
     * the only signal that a package is absent.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getStoreUrl(String packageName) {
        return "market://details?id=" + packageName;
    }

    /**
     * A package that was never set reads as false.
     */
    public static boolean isClicked(Context context, String packageName) {
        return context.getSharedPreferences("clicked_apps", Context.MODE_PRIVATE).getBoolean(packageName, false);
    }

    /**
     * apply writes to disk in the background, but the in-memory value is visible to isClicked at
     * once.
     */
    public static void setClicked(Context context, String packageName, boolean clicked) {
        context.getSharedPreferences("clicked_apps", Context.MODE_PRIVATE).edit().putBoolean(packageName, clicked).apply();
    }
}
