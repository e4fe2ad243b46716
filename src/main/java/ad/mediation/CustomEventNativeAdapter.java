/*
 * Declares a native event listener whose constructor takes two mediation adapters and a native
 * listener but keeps no state.
 */
package ad.mediation;

import com.google.ads.mediation.customevent.CustomEventAdapter;

import listener.NativeListener;

public final class CustomEventNativeAdapter implements NativeEventListener {

    public CustomEventNativeAdapter(CustomEventAdapter adapter, CustomEventAdapter otherAdapter, NativeListener listener) {
    }

}
