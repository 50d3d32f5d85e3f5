package com.ixletro.engagement.wedding.savethedate;

import android.os.Bundle;
import android.os.RemoteException;

import unnamed.AdsHelper;
import unnamed.AppPrefs;
import unnamed.SplashThread;
import unnamed.FragmentActivity;
import unnamed.je2;
import unnamed.jh4;
import unnamed.jj5;
import unnamed.lp4;
import unnamed.rs5;
import unnamed.ti5;
import unnamed.up4;
import unnamed.w54;
import unnamed.w94;
import unnamed.xf5;
import unnamed.za4;

public class splash_activity extends FragmentActivity {
public long startedAt;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        jj5 settingManager=jj5.b();
        // only the first call starts the ads initialization
        boolean startInit = false;
        // The check and the setting of c happen under one lock, so when onCreate runs again, only
        // the call that found both flags false goes on.
        synchronized (settingManager.a) {
            if (!settingManager.c && !settingManager.d) {
                settingManager.c = true;
                startInit = true;
            }
        }
        if (startInit) {
            synchronized (settingManager.e) {
                try {
                    settingManager.a(this);
                    settingManager.f.D0(new ti5(settingManager));
                    settingManager.f.m2(new jh4());
                    je2 requestConfiguration = settingManager.g;
                    // The request configuration is passed on only when a or b differs from -1.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            settingManager.f.C2(new rs5(requestConfiguration));
                        } catch (RemoteException e) {
                            up4.e("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException here is only logged, and the initialization choice below
                    // still runs.
                    up4.h("MobileAdsSettingManager initialization failed", e);
                }
                w94.a(this);
                // The first two branches hand the rest of the setup to an executor. Otherwise it
                // runs right here on the main thread, inside onCreate.
                if ((Boolean) za4.a.l() && (Boolean) w54.d.c.a(w94.J9)) {
                    up4.b("Initializing on bg thread");
                    lp4.a.execute(new xf5(settingManager, this, 0));
                } else if ((Boolean) za4.b.l() && (Boolean) w54.d.c.a(w94.J9)) {
                    lp4.b.execute(new xf5(settingManager, this, 1));
                } else {
                    up4.b("Initializing on calling thread");
                    settingManager.d(this);
                }
            }
        }
        ((MyApplication) this.getApplication()).adManager.load(this);
        new SplashThread(this).start();
        AdsHelper.prepareAds(this);
        AdsHelper.preloadAds(this);
        // The other activities read AppPrefs.preferences without assigning it, so this is where it
        // gets set.
        AppPrefs.preferences=getSharedPreferences("SharedPref", MODE_PRIVATE);
        AppPrefs.editor=AppPrefs.preferences.edit();




    }
}
