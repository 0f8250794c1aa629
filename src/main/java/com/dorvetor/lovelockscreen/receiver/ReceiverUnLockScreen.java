/*
 * Responds to screen and boot broadcasts by showing the unlock activity. Screen-on and screen-off
 * are ignored while the incomming_state flag is set. Screen-off also saves the current
 * system-stream volume under current_volume in MY_PREFS and then mutes that stream before locking.
 * Boot starts MainService and locks only when service_enabled is true. The custom action always
 * locks. Each lock first writes current_state as lock.
 */
package com.dorvetor.lovelockscreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.dorvetor.lovelockscreen.MainService;
import com.dorvetor.lovelockscreen.UnLockScreenAppActivity;

import java.util.Calendar;

public class ReceiverUnLockScreen extends BroadcastReceiver {
    public SharedPreferences settingsPrefs;
    public SharedPreferences prefs;
    public int savedVolume;
    public int prefsMode = Context.MODE_PRIVATE;

    /**
     * commit() writes the lock state synchronously, so it is saved before the activity starts.
     * FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
     */
    public final void showLockScreen(Context context) {

        prefs = context.getSharedPreferences(
                "com.securesolution.app.lockscreen_preferences", prefsMode);

        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putString("current_state", "lock");
        editor1.commit();

        Intent intentUnlock = new Intent(context, UnLockScreenAppActivity.class);
        intentUnlock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentUnlock);


    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        settingsPrefs = context.getSharedPreferences(
                "com.securesolution.app.lockscreen_preferences", prefsMode);
        Boolean incommingState = settingsPrefs.getBoolean("incomming_state", false);

        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

            if (incommingState) {
                return;
            }

            int tempTime = settingsPrefs.getInt("incomming_recent", 0);
            int currentTime;
            Calendar calendar = Calendar.getInstance();
            // Seconds since the start of the current 12-hour half of the day, ranging from 0 to
            // 43199; for example, 3:02:10 gives 3×3600 + 2×60 + 10 = 10930.
            currentTime = calendar.get(Calendar.HOUR) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);

            // Skip locking within 30 seconds after the stored "incomming_recent" time; a value from
            // before the clock wrapped gives a negative difference, which is not skipped.
            if ((currentTime - tempTime) < 30 && currentTime >= tempTime) {
                return;
            }
            showLockScreen(context);

        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

            if (incommingState) {
                return;
            }

            prefs = context.getSharedPreferences("MY_PREFS", prefsMode);

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The volume is read and stored before the stream is set to 0, so the earlier level
            // stays available under current_volume.
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("current_volume", savedVolume);
            editor.commit();

            // Flags of 0 mean the change shows no volume UI and plays no sound.
            audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);


            showLockScreen(context);

        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {

            Log.d("ACTION", "BOOT_COMPLETED");

            prefs = context.getSharedPreferences(
                    "com.securesolution.app.lockscreen_preferences", prefsMode);

            if (prefs.getBoolean("service_enabled", false)) {


                // On O and later the service must be started as a foreground service from the
                // background; both branches then show the lock screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent i = new Intent(context, MainService.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startForegroundService(i);

                    showLockScreen(context);

                }
                else {
                    Intent i = new Intent(context, MainService.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startService(i);

                    showLockScreen(context);
                }
            }

        } else if (intent.getAction().equals("com.securesolution.app.lockscreen.receiver.CUSTOM_INTENT")) {

            showLockScreen(context);
        }
    }

}
