/*
 * Click handler that asks for confirmation through NavigationUtils.showRedirectDialog. On confirm,
 * it opens AdManager.mglLink in a custom tab from the stored activity.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import app.promo.NavigationUtils;

public class FeedbackClickListener implements View.OnClickListener {

    public final Activity activity;

    public FeedbackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        NavigationUtils.showRedirectDialog(activity, new RedirectCallback() {
            @Override
            public void onConfirm() {
                // The static link is read when the user confirms, not when the listener is built,
                // so a later change to the field takes effect.
                NavigationUtils.openInCustomTab(FeedbackClickListener.this.activity, AdManager.mglLink);
            }
        });

    }
}
