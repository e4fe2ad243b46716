/*
 * Raises a card's elevation once a view animation ends; start and repeat events are ignored.
 */
package app.promo;

import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

public class CardElevationAnimationListener implements Animation.AnimationListener {

    public final CardView cardView;

    /**
     * The AppHost argument is accepted but not kept.
     */
    public CardElevationAnimationListener(AppHost appHost, CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // setCardElevation takes pixels, so the 5 is passed through ViewUtils.dpToPx first.
        cardView.setCardElevation(ViewUtils.dpToPx(5));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
