/*
 * Fills a NativeAdView from a native ad with media, headline, body, call to action and icon, as
 * the other binders do. It differs in how optional assets are hidden: price, store and rating use
 * INVISIBLE when the ad lacks them and VISIBLE when it has them. Absent assets therefore keep
 * their space in the layout. The adManager constructor argument is not kept.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ad.loading.LoadedNativeAd;

import tool.video.videoprojectorsimulator.R;

public class VisibilityNativeAdBinder implements NativeAd.OnNativeAdLoadedListener {

    public final NativeAdView adView;

    public VisibilityNativeAdBinder(AdManager adManager, NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Every id must exist in the inflated layout. A missing id makes findViewById return null,
        // and the getter casts and setters below would then throw.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // This uses the media view registered above, so that registration must come first.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        LoadedNativeAd nativeAdImpl = (LoadedNativeAd) nativeAd;
        // The cast requires the ad to be a LoadedNativeAd. The icon is the one optional asset here
        // that uses GONE and so gives up its space when absent.
        if (nativeAdImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            // INVISIBLE keeps the view's space so the row does not shift. An ad with no price
            // leaves a blank slot where the price would sit.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            // A missing store is handled the same way as a missing price, leaving a blank slot of
            // the same size.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // A missing rating leaves its space empty. When a rating exists, it is set on the
        // RatingBar before the bar is shown.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }

        adView.getAdvertiserView().setVisibility(View.GONE);

        // The ad is attached only after every asset view is registered and filled, and the
        // container is made visible last.
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
    }
}
