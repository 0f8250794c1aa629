package com.dorvetor.lovelockscreen.gallery;

import android.app.Application;

/**
 * The application; BitmapLoader reads it through instance.
 */
public class UILApplication extends Application {
    public static UILApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in Application.onCreate, which runs before any activity's onCreate; null before
        // that.
        instance = this;
    }
}
