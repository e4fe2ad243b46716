// Stand-in for the Google Mobile Ads custom-event interstitial listener that
// CustomEventInterstitialAdapter implements (no members are called).
package ad.mediation;

public interface InterstitialEventListener {
}
