/*
 * Unlike InstallClickListener, this listener uses the url exactly as given and builds nothing from
 * a package name.
 */
package g7;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import tool.video.videoprojectorsimulator.SplashExit.activities.S_SplashScreen;

/** "Update Now" in the update prompt: opens the store page the prompt was given. */
public class UpdateClickListener implements View.OnClickListener {
    public final S_SplashScreen screen;
    public final String url;

    public UpdateClickListener(S_SplashScreen screen, String url) {
        this.screen = screen;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        try {
            // When no activity can view the url, ActivityNotFoundException is caught and a long
            // toast is shown. The toast names the store whatever the url's scheme is.
            screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(screen, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
