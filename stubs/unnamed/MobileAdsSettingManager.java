// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

/** The ads settings manager as splash_activity drives it. */
public class MobileAdsSettingManager {
    static final MobileAdsSettingManager instance = new MobileAdsSettingManager();
    public final Object stateLock = new Object(), settingManagerLock = new Object();
    public boolean isInitializing, isInitialized;
    public final Settings settings = new Settings();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static MobileAdsSettingManager getInstance() { return instance; }

    public void connect(Context context) throws RemoteException {}

    public void initialize(Context context) {}

    public static class Settings {
        /**
         * These calls do nothing and never throw RemoteException, though the signatures allow it.
         */
        public void setInitializationListener(InitializationListener listener) throws RemoteException {}

        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {}

        public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {}
    }
}
