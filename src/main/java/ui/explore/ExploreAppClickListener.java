/*
 * Handles a tap on an explore row by reading the item at the captured position. A title with a
 * comma part opens that part as a VIEW URI. Otherwise an installed package is launched, or else
 * its store page opens through AppInstallUtils.
 */
package ui.explore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import helper.AppInstallUtils;

public class ExploreAppClickListener implements View.OnClickListener {


    public final ExploreAppAdapter adapter;
    public final int position;

    public ExploreAppClickListener(ExploreAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            if (adapter.appList.get(position).title.split(",").length > 1) {
                adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(adapter.appList.get(position).title.split(",")[1])));
            } else if (AppInstallUtils.isInstalled(adapter.context, adapter.appList.get(position).packageName)) {
                Intent intent = adapter.context.getPackageManager().getLaunchIntentForPackage(adapter.appList.get(position).packageName);
                // A null launch intent means the package has no launchable activity, and the tap
                // then does nothing.
                if (intent != null) {
                    adapter.context.startActivity(intent);
                }
            } else {
                adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppInstallUtils.getStoreUrl(adapter.appList.get(position).packageName))));
            }
        } catch (ActivityNotFoundException e) {
            // Any of the three startActivity calls can throw this when no app handles the intent;
            // the same message is shown in every case.
            Toast.makeText(adapter.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

}
