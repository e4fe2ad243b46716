/*
 * Handles an "Install Now" tap by opening the store link for the given package, and shows a toast
 * instead when no installed app can open it.
 */
package g7;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import helper.AppInstallUtils;

import tool.video.videoprojectorsimulator.SplashExit.activities.S_SplashScreen;

/** "Install Now" in the moved-app prompt: opens the store page of the new package. */
public class InstallClickListener implements View.OnClickListener {
    /**
     * The splash screen is both the Context that starts the store activity and the one the failure
     * toast appears on.
     */
    public final S_SplashScreen screen;
    public final String packageName;

    public InstallClickListener(S_SplashScreen screen, String packageName) {
        this.screen = screen;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        // ActivityNotFoundException means no app on the device handles the VIEW intent for this
        // URL; catching it keeps the tap from crashing the splash screen.
        try {
            screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppInstallUtils.getStoreUrl(packageName))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(screen, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
