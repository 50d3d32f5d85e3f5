package com.ixletro.engagement.wedding.savethedate;

import android.app.Application;

import unnamed.AppOpenAdManager;

public class MyApplication extends Application {
    /**
     * Set to false by the screens that show a banner.
     */
    public static boolean adFlag = true;
    public AppOpenAdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        adManager = new AppOpenAdManager(this);
    }
}
