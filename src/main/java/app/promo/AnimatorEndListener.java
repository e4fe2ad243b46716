/*
 * Reacts to the end of an animator by calling AppHost.onAnimationFinished for the stored host,
 * then running the optional completion callback.
 */
package app.promo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AppHost host;
    public final PopupView.Callback callback;

    public AnimatorEndListener(AppHost appHost, PopupView.Callback callback) {
        this.host = appHost;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AppHost.onAnimationFinished(host);

        // A null callback is allowed; the host has already been notified by then.
        if (callback != null)
            callback.onComplete();
    }
}
