// Stand-in for a Google Mobile Ads internal (short name ut): the MobileAds singleton that AdManager initializes inline.
// Listeners (b) wait under the lock (c) while initializing (e); the settings manager (d) reports completion on the main looper.
package ad.loading;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ut {
    private static ut instance;

    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public final Object c = new Object();
    public SettingManager d;
    public boolean e;
    public boolean f;
    /** Request configuration: test device ids. */
    public final Set<String> g = new HashSet<>();
    public InitializationStatus h;

    public static ut a() {
        if (instance == null) {
            instance = new ut();
        }
        return instance;
    }

    /** The SDK version. */
    public String b() {
        return "20.6.1";
    }

    public InitializationStatus c() {
        return new st(this);
    }

    public void d(Context context) {
        if (d == null) {
            d = new SettingManager();
        }
    }

    public static final class SettingManager {
        private tt onInitialized;

        public void v2(tt listener) throws RemoteException {
            onInitialized = listener;
        }

        public void S3(p50 adapterCreator) throws RemoteException {
        }

        /** Initializes; completion is reported on the main looper. */
        public void b() throws RemoteException {
            final tt listener = onInitialized;
            hf0.a.post(new Runnable() {
                @Override
                public void run() {
                    listener.a();
                }
            });
        }

        public void g2(String adUnitId, k4.b_2<?> context) throws RemoteException {
        }
    }
}
