// Stand-in for the Google Mobile Ads custom-event native listener that CustomEventNativeAdapter
// implements (no members are called).
package ad.mediation;

public interface NativeEventListener {
}
