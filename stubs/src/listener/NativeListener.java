// Stand-in for the Google Mobile Ads mediation native listener that CustomEventNativeAdapter is
// given (no members are called).
package listener;

public interface NativeListener {
}
