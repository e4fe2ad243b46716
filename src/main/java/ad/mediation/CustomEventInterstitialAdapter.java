/*
 * Declares an interstitial event listener whose constructor takes a mediation adapter and a banner
 * listener but keeps no state.
 */
package ad.mediation;

import com.google.ads.mediation.customevent.CustomEventAdapter;

import listener.BannerListener;

public final class CustomEventInterstitialAdapter implements InterstitialEventListener {

    public CustomEventInterstitialAdapter(CustomEventAdapter adapter, BannerListener listener) {
    }

}
