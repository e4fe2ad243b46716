// Stand-in for a Google Mobile Ads internal: the native ad loader builder.
package ad.loading;

import android.os.RemoteException;

public class NativeLoaderBuilder {
    public final NativeLoadTarget target;

    public NativeLoaderBuilder(NativeLoadTarget target) {
        this.target = target;
    }

    public void setOnNativeAdLoadedListener(LoadedListenerWrapper listener) throws RemoteException {
        target.onLoaded = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsWrapper options) throws RemoteException {
        target.options = options;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        target.adListener = listener;
    }

    public NativeAdLoaderClient build() throws RemoteException {
        return new NativeAdLoaderClient(target);
    }
}
