/*
 * Handles a tap on a second splash row. For the first six positions it records the click, so the
 * adapter hides the badge on the next bind. It then opens the title's comma part as a VIEW URI,
 * launches the installed package, or opens the package's store page, in that order of preference.
 */
package ui.explore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import helper.AppInstallUtils;

public class SecondSplashClickListener implements View.OnClickListener {
    public final SecondSplashAdapter adapter;
    public final int position;

    public SecondSplashClickListener(SecondSplashAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.position < 6) {
            // The flag is written before launching, so it is kept even if the launch throws.
            AppInstallUtils.setClicked(this.adapter.context, this.adapter.appList.get(this.position).packageName, true);
        }
        try {
            // A comma in the title means a link follows it, and that link takes priority over
            // install checks.
            if (this.adapter.appList.get(this.position).title.split(",").length > 1) {
                this.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.adapter.appList.get(this.position).title.split(",")[1])));
            } else if (AppInstallUtils.isInstalled(this.adapter.context, this.adapter.appList.get(this.position).packageName)) {
                Intent intent = this.adapter.context.getPackageManager().getLaunchIntentForPackage(this.adapter.appList.get(this.position).packageName);
                if (intent != null) {
                    this.adapter.context.startActivity(intent);
                    // Returning here and at the next return ends onClick just as falling through
                    // would, since nothing follows the try block.
                    return;
                }
                // When the package has no launchable activity, the tap only records the click.
                return;
            } else {
                this.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppInstallUtils.getStoreUrl(this.adapter.appList.get(this.position).packageName))));
            }
        } catch (ActivityNotFoundException e) {
            // This shows for a failed launch from any branch, including the link and launch-intent
            // branches.
            Toast.makeText(this.adapter.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
