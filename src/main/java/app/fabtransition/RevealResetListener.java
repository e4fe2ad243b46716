/*
 * Once an animation ends, resets a circular-reveal widget's radius to the unset marker. It reads
 * the widget's current reveal info, overwrites only the radius and hands the info back.
 */
package app.fabtransition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealResetListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealHost;
    public RevealResetListener(FabTransformationBehavior behavior, CircularRevealWidget revealHost) {
        this.revealHost = revealHost;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        CircularRevealWidget.RevealInfo revealInfo = revealHost.getRevealInfo();
        // Float.MAX_VALUE marks the reveal radius as unset
        revealInfo.radius = Float.MAX_VALUE;
        // The info is written back through the widget's own setter so the widget receives the new
        // radius.
        revealHost.setRevealInfo(revealInfo);
    }
}
