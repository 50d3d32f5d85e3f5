/*
 * Splash screen that starts the mobile ads SDK once, begins the app's ad loading and sets up the
 * shared preferences that the other screens read. onCreate first claims the one-time
 * initialization under stateLock. Under settingManagerLock it then connects the settings, installs
 * the listener, the adapter creator and any request configuration, and initializes on a background
 * executor, a single background executor or the calling thread. On every run it then loads the
 * application's ad manager, starts SplashThread, prepares and preloads ads, and only after that
 * assigns AppPrefs.preferences and its editor.
 */
package com.ixletro.engagement.wedding.savethedate;

import android.os.Bundle;
import android.os.RemoteException;

import unnamed.AdsHelper;
import unnamed.AppPrefs;
import unnamed.SplashThread;
import unnamed.FragmentActivity;
import unnamed.RequestConfiguration;
import unnamed.AdapterCreator;
import unnamed.MobileAdsSettingManager;
import unnamed.AdsExecutors;
import unnamed.RequestConfigurationParcel;
import unnamed.InitializationListener;
import unnamed.AdsLogger;
import unnamed.AdsConfig;
import unnamed.AdsFlags;
import unnamed.InitializeRunnable;
import unnamed.AdsInitSwitch;

public class splash_activity extends FragmentActivity {
public long startedAt;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MobileAdsSettingManager settingManager=MobileAdsSettingManager.getInstance();
        // only the first call starts the ads initialization
        boolean startInit = false;
        // The check and the setting of isInitializing happen under one lock, so when onCreate runs
        // again, only the call that found both flags false goes on.
        synchronized (settingManager.stateLock) {
            if (!settingManager.isInitializing && !settingManager.isInitialized) {
                settingManager.isInitializing = true;
                startInit = true;
            }
        }
        if (startInit) {
            // Configuration and the choice of initialization thread happen under a second lock,
            // kept apart from the state check above.
            synchronized (settingManager.settingManagerLock) {
                try {
                    settingManager.connect(this);
                    settingManager.settings.setInitializationListener(new InitializationListener(settingManager));
                    settingManager.settings.setAdapterCreator(new AdapterCreator());
                    RequestConfiguration requestConfiguration = settingManager.requestConfiguration;
                    // The request configuration is passed on only when either tag differs from -1.
                    if (requestConfiguration.tagForChildDirectedTreatment != -1 || requestConfiguration.tagForUnderAgeOfConsent != -1) {
                        try {
                            settingManager.settings.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            AdsLogger.error("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdsLogger.warning("MobileAdsSettingManager initialization failed", e);
                }
                AdsFlags.initialize(this);
                // Both background paths need the BACKGROUND_INIT flag. ON_BG_THREAD is checked
                // first, so it wins when both switches are on, and when neither path applies the
                // SDK initializes on this thread.
                if ((Boolean) AdsInitSwitch.ON_BG_THREAD.value() && (Boolean) AdsConfig.INSTANCE.flags.get(AdsFlags.BACKGROUND_INIT)) {
                    AdsLogger.info("Initializing on bg thread");
                    AdsExecutors.BACKGROUND.execute(new InitializeRunnable(settingManager, this, 0));
                } else if ((Boolean) AdsInitSwitch.ON_SINGLE_BG_THREAD.value() && (Boolean) AdsConfig.INSTANCE.flags.get(AdsFlags.BACKGROUND_INIT)) {
                    AdsExecutors.SINGLE_BACKGROUND.execute(new InitializeRunnable(settingManager, this, 1));
                } else {
                    AdsLogger.info("Initializing on calling thread");
                    settingManager.initialize(this);
                }
            }
        }
        ((MyApplication) this.getApplication()).adManager.load(this);
        // SplashThread, the ad helper calls below and the ad manager load above run on every
        // onCreate, not only on the first one.
        new SplashThread(this).start();
        AdsHelper.prepareAds(this);
        AdsHelper.preloadAds(this);
        // main_preview_activity and save_activity read AppPrefs.preferences in onCreate, so this
        // assignment has to happen before either of them starts.
        AppPrefs.preferences=getSharedPreferences("SharedPref", MODE_PRIVATE);
        AppPrefs.editor=AppPrefs.preferences.edit();




    }
}
