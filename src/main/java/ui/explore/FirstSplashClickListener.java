/*
 * Handles a tap on a first splash row. For the first six positions it records the click before any
 * launch, so the adapter hides the badge on the next bind. It then opens the title's comma part as
 * a VIEW URI, or else launches the installed package, or else opens the package's store page.
 */
package ui.explore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import helper.AppInstallUtils;

public class FirstSplashClickListener implements View.OnClickListener {


    public final FirstSplashAdapter adapter;
    public final int position;

    public FirstSplashClickListener(FirstSplashAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position < 6) {
            // The flag is recorded before the launch, so it is kept even when startActivity
            // throws.
            AppInstallUtils.setClicked(adapter.context, adapter.appList.get(position).packageName, true);
        }
        try {
            // The title is split again here rather than cached, so a list change after binding
            // changes what the tap opens.
            if (adapter.appList.get(position).title.split(",").length > 1) {
                adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(adapter.appList.get(position).title.split(",")[1])));
            } else if (AppInstallUtils.isInstalled(adapter.context, adapter.appList.get(position).packageName)) {
                Intent intent = adapter.context.getPackageManager().getLaunchIntentForPackage(adapter.appList.get(position).packageName);
                // No launch intent means the package has no launchable activity, and the tap does
                // nothing beyond recording the click.
                if (intent != null) {
                    adapter.context.startActivity(intent);
                }
            } else {
                adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppInstallUtils.getStoreUrl(adapter.appList.get(position).packageName))));
            }
        } catch (ActivityNotFoundException e) {
            // The message is the same whichever of the three launches found no activity to handle
            // it.
            Toast.makeText(adapter.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
