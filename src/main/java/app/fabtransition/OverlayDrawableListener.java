/*
 * Shows an overlay drawable on a circular-reveal widget only while an animation runs. Attached to
 * an animator, it sets the drawable when the animation starts and sets it back to null when it
 * ends, so the overlay is tied to the animation's lifetime.
 */
package app.fabtransition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class OverlayDrawableListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealHost;
    public final Drawable overlayDrawable;
    public OverlayDrawableListener(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget revealHost, Drawable overlayDrawable) {
        this.revealHost = revealHost;
        this.overlayDrawable = overlayDrawable;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        revealHost.setCircularRevealOverlayDrawable(overlayDrawable);
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        // Passing null removes the overlay. Animator also calls onAnimationEnd after a cancel, so
        // a cancelled animation clears it as well.
        revealHost.setCircularRevealOverlayDrawable(null);
    }
}
