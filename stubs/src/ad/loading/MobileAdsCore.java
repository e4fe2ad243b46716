// Stand-in for a Google Mobile Ads internal: the MobileAds singleton that AdManager initializes inline.
// Listeners wait under the lock while initializing; the settings manager reports completion on the main looper.
package ad.loading;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MobileAdsCore {
    private static MobileAdsCore instance;

    public final ArrayList<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public final Object lock = new Object();
    public SettingManager settingManager;
    public boolean initializing;
    public boolean initialized;
    /** Request configuration: test device ids. */
    public final Set<String> testDeviceIds = new HashSet<>();
    public InitializationStatus initStatus;

    public static MobileAdsCore getInstance() {
        if (instance == null) {
            instance = new MobileAdsCore();
        }
        return instance;
    }

    public String getVersionString() {
        return "20.6.1";
    }

    public InitializationStatus getInitializationStatus() {
        return new SdkInitializationStatus(this);
    }

    public void createSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    public static final class SettingManager {
        private InitCompleteReporter onInitialized;

        public void setInitListener(InitCompleteReporter listener) throws RemoteException {
            onInitialized = listener;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }

        /** Initializes; completion is reported on the main looper. */
        public void initialize() throws RemoteException {
            // This stub sets nothing up: it only posts the reporter saved by setInitListener to
            // the main looper, while the SDK's own initialize does its set-up work before
            // reporting completion.
            final InitCompleteReporter listener = onInitialized;
            MainThread.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitialized();
                }
            });
        }

        public void attachContext(String adUnitId, IObjectWrapper context) throws RemoteException {
        }
    }
}
