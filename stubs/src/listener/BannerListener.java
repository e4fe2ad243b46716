// Stand-in for the Google Mobile Ads mediation banner listener that CustomEventInterstitialAdapter
// is given (no members are called).
package listener;

public interface BannerListener {
}
