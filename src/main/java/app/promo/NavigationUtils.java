/*
 * Static helpers that open web links, confirm redirects and fill promo slots in an activity.
 * openInCustomTab builds a VIEW intent carrying Custom Tabs extras, pins it to Chrome when that
 * package is installed, and swallows any launch failure. The setup methods read string flags from
 * AdManager's static fields. For each flag equal to "1" they inflate a banner, load its image with
 * Glide and attach a click listener; for any other value they hide the slot.
 */
package app.promo;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

import java.util.List;

import app.ads.AdManager;
import app.ads.DialogDismissListener;
import app.ads.DialogOkListener;
import app.ads.FeedbackClickListener;
import app.ads.PolicyClickListener;
import app.ads.RateClickListener;
import app.ads.RedirectCallback;
import app.ads.ShareClickListener;
import tool.video.videoprojectorsimulator.R;

public final class NavigationUtils {

    public static void openInCustomTab(Context ctx, String url) {

        try {

            // Custom tab extras are only bound to Chrome when it is installed.
            boolean canCustomTabs = true;
            // getApplicationInfo throws NameNotFoundException when Chrome is absent, which clears
            // the flag; any other exception falls to the outer catch.
            try {
                ctx.getPackageManager().getApplicationInfo("com.android.chrome", 0);
            } catch (final PackageManager.NameNotFoundException ignored) {
                canCustomTabs = false;
            }

            Intent customTabsIntent;
            Bundle animation;
            // Both branches build the same intent, and only this one calls setPackage. Without
            // Chrome, the system picks any handler for the URL.
            if (canCustomTabs) {

                customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Bundle session = new Bundle();
                // Putting a null binder still adds the SESSION key, and the key being present is
                // what marks the intent as a Custom Tabs request.
                session.putBinder("android.support.customtabs.extra.SESSION", null);
                customTabsIntent.putExtras(session);
                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#66bb6a"));
                // This bundle is the enter animation passed to startActivity below; the reverse
                // pair is stored as the exit animation for when the tab closes.
                animation = ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_right, R.anim.slide_out_left)
                        .toBundle();
                customTabsIntent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                        ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_left, R.anim.slide_out_right)
                        .toBundle());
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                customTabsIntent.setPackage("com.android.chrome");
                // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start the browser.
                customTabsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.setData(Uri.parse(url));
            } else {
                customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Bundle session = new Bundle();
                session.putBinder("android.support.customtabs.extra.SESSION", null);
                customTabsIntent.putExtras(session);
                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#66bb6a"));
                animation = ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_right, R.anim.slide_out_left)
                        .toBundle();
                customTabsIntent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                        ActivityOptions.makeCustomAnimation(ctx, R.anim.slide_in_left, R.anim.slide_out_right)
                        .toBundle());
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                customTabsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.setData(Uri.parse(url));
            }
            // If nothing can handle the URL, startActivity throws ActivityNotFoundException. The
            // outer catch prints it and the method returns normally.
            ctx.startActivity(customTabsIntent, animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showRedirectDialog(Context context, final RedirectCallback okListener) {
        // The dialog is built and shown at once, and no reference is returned. YES goes to
        // DialogOkListener, which wraps the caller's callback, and NO goes to
        // DialogDismissListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to redirect to the web?");
        DialogOkListener okAction = new DialogOkListener(okListener);

        builder.setPositiveButton("YES", okAction);
        DialogDismissListener dismissAction = new DialogDismissListener();

        builder.setNegativeButton("NO", dismissAction);
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    public static boolean hasBroadcastReceiver(Context ctx, Intent intent) {
        final PackageManager packageManager = ctx.getPackageManager();

        // Flags 0 applies no extra match filtering. A null or empty list counts as no receiver, so
        // the result is true only when at least one receiver matches.
        List<ResolveInfo> list = packageManager.queryBroadcastReceivers(intent, 0);
        return list != null && list.size() > 0;
    }
    /**
     * When qurekaHeader is "1", the slot is shown and filled with a header banner whose image
     * comes from headerImage. Otherwise the slot gets the caller's vis value, for example
     * View.GONE.
     */
    public static void setupAnimHeader(Activity activity, RelativeLayout rlAnim1,int vis) {
        if (AdManager.qurekaHeader.equals("1")) {
            rlAnim1.setVisibility(View.VISIBLE);
            View animLayout = (View) activity.getLayoutInflater().inflate(R.layout.qureka_anim_header, null);
            // addView appends, so calling this twice on the same layout stacks two banners.
            rlAnim1.addView(animLayout);
            ImageView qureka = (ImageView) animLayout.findViewById(R.id.iv_anim);
            Glide.with(activity).load(AdManager.headerImage).into(qureka);
            qureka.setOnClickListener(new PolicyClickListener(activity));
        } else
            rlAnim1.setVisibility(vis);

    }
    /**
     * Three independent slots are handled in the same way, each with its own flag, image field and
     * click listener. Unlike setupAnimHeader, a disabled slot is always set to GONE rather than to
     * a value chosen by the caller.
     */
    public static void setupAnimBanners(Activity activity, RelativeLayout rlAnim1, RelativeLayout rlAnim2, RelativeLayout rlAnim3) {

        if (AdManager.qurekaLinkButton.equals("1")) {
            rlAnim1.setVisibility(View.VISIBLE);
            View animLayout = (View) activity.getLayoutInflater().inflate(R.layout.qureka_anim, null);
            rlAnim1.addView(animLayout);
            ImageView qureka = (ImageView) animLayout.findViewById(R.id.iv_anim);
            Glide.with(activity).load(AdManager.qurekaImage).into(qureka);
            qureka.setOnClickListener(new ShareClickListener(activity));
        } else
            rlAnim1.setVisibility(View.GONE);

        if (AdManager.preadChampLinkButton.equals("1")) {
            rlAnim2.setVisibility(View.VISIBLE);
            View animLayout = (View) activity.getLayoutInflater().inflate(R.layout.qureka_anim, null);
            rlAnim2.addView(animLayout);
            ImageView qureka = (ImageView) animLayout.findViewById(R.id.iv_anim);
            Glide.with(activity).load(AdManager.preadChampImage).into(qureka);
            qureka.setOnClickListener(new RateClickListener(activity));
        } else
            rlAnim2.setVisibility(View.GONE);

        if (AdManager.mglLinkButton.equals("1")) {
            rlAnim3.setVisibility(View.VISIBLE);
            View animLayout = (View) activity.getLayoutInflater().inflate(R.layout.qureka_anim, null);
            rlAnim3.addView(animLayout);
            ImageView qureka = (ImageView) animLayout.findViewById(R.id.iv_anim);
            Glide.with(activity).load(AdManager.mglImage).into(qureka);
            qureka.setOnClickListener(new FeedbackClickListener(activity));
        } else
            rlAnim3.setVisibility(View.GONE);

    }

}
