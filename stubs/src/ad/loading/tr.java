// Stand-in for a Google Mobile Ads internal (short name tr): the native ad loader builder (d4 listener, h1 options, g1 ad listener, b build).
package ad.loading;

import android.os.RemoteException;

public class tr {
    public final bu target;

    public tr(bu target) {
        this.target = target;
    }

    public void d4(s80 listener) throws RemoteException {
        target.onLoaded = listener;
    }

    public void h1(mx options) throws RemoteException {
        target.options = options;
    }

    public void g1(rp listener) throws RemoteException {
        target.adListener = listener;
    }

    public au b() throws RemoteException {
        return new au(target);
    }
}
