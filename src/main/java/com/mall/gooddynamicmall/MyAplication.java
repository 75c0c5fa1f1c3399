package com.mall.gooddynamicmall;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

/**
 * The application: holds itself for the classes that need a context outside a screen, and opens
 * the local database.
 */
public class MyAplication extends Application {

    private static MyAplication myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        LitePal.initialize(this);
    }

    public static Context getAppContext() {
        return myApplication.getApplicationContext();
    }

    public static MyAplication getMyApplication() {
        return myApplication;
    }
}
