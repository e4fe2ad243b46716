package app.fabtransition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

import reveal.RevealHostView;

/**
 * Once the animation ends, clears the host's reveal radius.
 */
public class RevealResetListener extends AnimatorListenerAdapter {
    public final RevealHostView revealHost;
    public RevealResetListener(FabTransformationBehavior behavior, RevealHostView revealHost) {
        this.revealHost = revealHost;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        RevealHostView.RevealInfo revealInfo = revealHost.getRevealInfo();
        // Float.MAX_VALUE marks the reveal radius as unset
        revealInfo.radius = Float.MAX_VALUE;
        // The changed info is written back through setRevealInfo, not only mutated in place.
        revealHost.setRevealInfo(revealInfo);
    }
}
