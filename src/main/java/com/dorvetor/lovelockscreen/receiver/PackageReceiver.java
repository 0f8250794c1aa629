/*
 * Starts MainService when a broadcast arrives, but only if a saved pattern with cells exists and
 * the service_enabled preference is true. The outer receiver acts on any broadcast it is given.
 * The nested receiver acts only when the intent's package data names this app. Both routes go
 * through startServiceIfEnabled, which stores the preferences handle in the static prefs field
 * before reading from it.
 */
package com.dorvetor.lovelockscreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.dorvetor.lovelockscreen.MainService;

import unnamed.PatternCellHolder;
import unnamed.PrefStore;

public class PackageReceiver extends BroadcastReceiver {

    public PackageReceiver() {
    }

    /**
     * Starts MainService only when the preference flag is set and a pattern is saved.
     */
    public static void startServiceIfEnabled(final Context context)
    {
        Log.d("update_version", "check for start");

        prefs = context.getSharedPreferences("com.securesolution.app.lockscreen_preferences", prefsMode);
        PatternCellHolder savedPattern = PrefStore.open(context, "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY", Context.MODE_PRIVATE)
                .read("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE", PatternCellHolder.class);

        if (savedPattern != null && savedPattern.cells != null && prefs.getBoolean("service_enabled", false)) {
            Log.d("update_version", "start service");

            // From Android O, a service started from the background must use
            // startForegroundService, and that service then has to call startForeground within a
            // short time.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent i = new Intent(context, MainService.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startService(i);
            } else {
                Intent i = new Intent(context, MainService.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startForegroundService(i);
            }

        }
    }

    public static SharedPreferences prefs;
    public static int prefsMode = Context.MODE_PRIVATE;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        startServiceIfEnabled(context);
    }

    public static class LegacyUpdateReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent == null || intent.getData() == null) { return; }
            // For package broadcasts the data URI carries the package name in its scheme-specific
            // part, the text after "package:".
            String pkg = intent.getData().getSchemeSpecificPart();
            if (context.getPackageName().equals(pkg)) { startServiceIfEnabled(context); }
        }
    }

}
