package com.dorvetor.lovelockscreen.gallery;

import android.app.Application;

/**
 * The application; BitmapLoader reads it through b.
 */
public class UILApplication extends Application {
    public static UILApplication b;

    @Override
    public void onCreate() {
        super.onCreate();
        b = this;
    }
}
