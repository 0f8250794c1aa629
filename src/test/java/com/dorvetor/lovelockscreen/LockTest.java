/*
 * Robolectric tests for locking: the foreground MainService, the screen-off and screen-on
 * receiver, the unlock screen, and the boot, update and phone-state broadcasts. App code and tests
 * share state through preferences. The lock file holds service_enabled, current_state ("lock" or
 * "unlock"), incomming_state and incomming_recent, and MY_PREFS holds the saved volume. broadcast
 * delivers an intent to the registered receivers, while some tests call a receiver's onReceive
 * directly. Each nextActivity or started-service query takes one entry off the application
 * shadow's queue.
 */
package com.dorvetor.lovelockscreen;

import static com.dorvetor.lovelockscreen.Screens.app;
import static com.dorvetor.lovelockscreen.Screens.draw;
import static com.dorvetor.lovelockscreen.Screens.setLockEnabled;
import static com.dorvetor.lovelockscreen.Screens.storePattern;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.dorvetor.lovelockscreen.receiver.PackageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /**
     * The lock preferences file the app code reads and writes; LaunchTest and LostPassTest read it
     * through this helper as well.
     */
    static SharedPreferences lockPrefs() {
        return app().getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0);
    }

    static Intent nextActivity() {
        return shadowOf((Application) app()).getNextStartedActivity();
    }

    /**
     * sendBroadcast only queues delivery, so the main looper is idled to run the receivers before
     * the caller checks their effects.
     */
    static void broadcast(Intent intent) {
        app().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void serviceRunsInForegroundAndLocksWhenScreenGoesOff() {
        storePattern(0, 1, 2, 4);
        setLockEnabled(true);
        // Only onCreate runs here. It must post the foreground notification on the lock_screen
        // channel and schedule an alarm that repeats every 60000 ms.
        MainService service = Robolectric.buildService(MainService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Lock screen is running", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("lock_screen", notification.getChannelId());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(60000L, alarm.interval);

        // The screen-off broadcast reaches the receiver the service registered. With a pattern
        // stored and locking enabled, it opens the unlock screen and records the lock state.
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(UnLockScreenAppActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("lock", lockPrefs().getString("current_state", ""));
    }

    @Test
    public void serviceIgnoresTheScreenWithoutAPattern() {
        // Locking is enabled but no pattern is stored, so the service must leave the screen alone.
        setLockEnabled(true);
        Robolectric.buildService(MainService.class).create();
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(nextActivity());
    }

    @Test
    public void screenOffReceiverSavesAndMutesTheVolume() {
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // The system stream is set to 5 so the test can see the receiver copy 5 into MY_PREFS and
        // then mute the stream to 0.
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 5, 0);
        new com.dorvetor.lovelockscreen.receiver.ReceiverUnLockScreen().onReceive(app(), new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(5, app().getSharedPreferences("MY_PREFS", 0).getInt("current_volume", -1));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
        assertEquals(UnLockScreenAppActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("lock", lockPrefs().getString("current_state", ""));
    }

    @Test
    public void storedPatternUnlocksAndPutsTheVolumeBack() {
        // The lock state and a saved volume of 4 are preset, as the screen-off receiver would
        // leave them.
        storePattern(6, 4, 2);
        app().getSharedPreferences("MY_PREFS", 0).edit().putInt("current_volume", 4).commit();
        lockPrefs().edit().putString("current_state", "lock").commit();
        UnLockScreenAppActivity lock = Robolectric.buildActivity(UnLockScreenAppActivity.class).setup().get();
        // The stored cells drawn in reverse order are refused, so the order of the cells counts,
        // not just the set.
        draw(lock.patternView, 2, 4, 6);
        assertEquals(app().getString(R.string.error_password), lock.messageView.getText().toString());
        assertFalse(lock.isFinishing());
        // Back must not dismiss the lock screen.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        // The right pattern finishes the screen, records unlock and puts the saved volume 4 back
        // on the system stream.
        draw(lock.patternView, 6, 4, 2);
        assertTrue(lock.isFinishing());
        assertEquals("unlock", lockPrefs().getString("current_state", ""));
        assertEquals(4, ((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_SYSTEM));
    }

    @Test
    public void bootAndCustomIntentLockOnlyWhenEnabled() {
        // A boot broadcast while locking is disabled starts neither the service nor the lock
        // screen.
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(nextActivity());
        assertNull(shadowOf((Application) app()).getNextStartedService());
        setLockEnabled(true);
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(MainService.class.getName(), shadowOf((Application) app()).getNextStartedService().getComponent().getClassName());
        assertEquals(UnLockScreenAppActivity.class.getName(), nextActivity().getComponent().getClassName());
        // The custom action also opens the lock screen while locking is enabled.
        broadcast(new Intent("com.securesolution.app.lockscreen.receiver.CUSTOM_INTENT"));
        assertEquals(UnLockScreenAppActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void updateRestartsTheServiceOnlyWhenEnabledWithAPattern() {
        setLockEnabled(true);
        // Locking is enabled but no pattern is stored, so an update of this package must not
        // restart the service.
        broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertNull(shadowOf((Application) app()).getNextStartedService());
        storePattern(0, 3, 6);
        // The host drops the manifest filter's package data, so the receiver gets these directly.
        new PackageReceiver.LegacyUpdateReceiver().onReceive(app(), new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:some.other.app")));
        // The replaced package is another app, so the receiver ignores it.
        assertNull(shadowOf((Application) app()).getNextStartedService());
        new PackageReceiver.LegacyUpdateReceiver().onReceive(app(), new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app().getPackageName())));
        assertEquals(MainService.class.getName(), shadowOf((Application) app()).getNextStartedService().getComponent().getClassName());
        broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertEquals(MainService.class.getName(), shadowOf((Application) app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void callsPauseTheLockAndAnEndedCallRelocks() {
        // A ringing call sets incomming_state, and while that flag is set a screen-off must not
        // open the lock screen.
        lockPrefs().edit().putString("current_state", "lock").commit();
        broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertTrue(lockPrefs().getBoolean("incomming_state", false));
        new com.dorvetor.lovelockscreen.receiver.ReceiverUnLockScreen().onReceive(app(), new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(nextActivity());
        // When the phone goes idle, the flag clears and the lock screen reopens, because the state
        // was still lock.
        broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        assertFalse(lockPrefs().getBoolean("incomming_state", true));
        assertEquals(UnLockScreenAppActivity.class.getName(), nextActivity().getComponent().getClassName());
        com.dorvetor.lovelockscreen.receiver.ReceiverUnLockScreen receiver = new com.dorvetor.lovelockscreen.receiver.ReceiverUnLockScreen();
        // This screen-on opens nothing.
        receiver.onReceive(app(), new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(nextActivity());
        // A call that ended before noon, with the screen turned on after noon, on the 12-hour clock.
        Calendar now = Calendar.getInstance();
        // Seconds since the last noon or midnight, taken from the 12-hour HOUR field; for example,
        // 3:20:05 gives 3*3600+20*60+5 = 12005.
        int clock = now.get(Calendar.HOUR) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        // The stored call time is 600 seconds ahead of that reading, and the next screen-on must
        // still open the lock screen.
        lockPrefs().edit().putInt("incomming_recent", clock + 600).commit();
        receiver.onReceive(app(), new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(UnLockScreenAppActivity.class.getName(), nextActivity().getComponent().getClassName());
    }
}
