/*
 * Robolectric tests for the launch path: the splash screen, the main screen's controls and lock
 * switch, and the ad manager's failure callback. Most tests call grantAll first, so the splash and
 * main screens see every permission they check. The one test that skips it exercises the
 * missing-permission route instead. Started screens are checked through the shadow's next started
 * intent or opened with Screens.follow. Patterns stored with Screens.storePattern change what the
 * set-pattern control and the lock switch do next.
 */
package com.dorvetor.lovelockscreen;

import static com.dorvetor.lovelockscreen.Screens.app;
import static com.dorvetor.lovelockscreen.Screens.follow;
import static com.dorvetor.lovelockscreen.Screens.storePattern;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import com.dorvetor.lovelockscreen.gallery.GalleryBackground;
import com.dorvetor.lovelockscreen.gallery.HomeScreenBackground;
import com.google.android.gms.internal.ads.zztp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import unnamed.AdManager;
import unnamed.IAdListener;
import unnamed.LiteAdManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Grants the three runtime permissions on the application shadow and reports that overlays may
     * be drawn; without this the screens take the missing-permission path.
     */
    static void grantAll() {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void splashShowsLoadingThenMainAfterItsDelayAndSkipsTheUnloadedAd() {
        grantAll();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Loading....", ((TextView) splash.findViewById(R.id.txt_loading)).getText().toString());
        // Idling 3400 ms stays short of the splash delay, so nothing may have started yet; the
        // next 100 ms reach 3500 ms and let the delayed start of MainActivity fire.
        ShadowLooper.idleMainLooper(3400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        follow(splash, MainActivity.class);
        // No ad loads under Robolectric, so the splash must have marked the ad as closed instead
        // of waiting for it.
        assertFalse(AdManager.instance.adLoader.isLoaded());
        assertTrue(AdManager.instance.closed);
    }

    @Test
    public void splashOpensMainAtOnceWhenAPermissionIsMissing() {
        // With no permission granted, the splash hands over to MainActivity at once. MainActivity
        // then asks for the overlay settings screen, which is matched by its action because the
        // intent names no component.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = follow(splash, MainActivity.class);
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
    }

    @Test
    public void adManagerReportsTheFailedLoadToItsListener() {
        // A one-element array lets the anonymous listener write the error code back; -1 shows that
        // no callback ran.
        final int[] failures = {-1};
        LiteAdManager manager = new LiteAdManager();
        manager.setAdListener(new IAdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                failures[0] = errorCode;
            }

            @Override
            public IBinder asBinder() {
                // The listener type requires asBinder, and nothing in this test binds to it, so
                // null is enough.
                return null;
            }
        });
        // loadAd returns false at once, but the failure reaches the listener on the main looper,
        // so the looper is idled before checking for code 1.
        assertFalse(manager.loadAd(new zztp()));
        ShadowLooper.idleMainLooper();
        assertEquals(1, failures[0]);
    }

    @Test
    public void mainControlsOpenTheirScreens() {
        grantAll();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // controls and screens are parallel arrays: clicking controls[i] must start screens[i].
        int[] controls = {R.id.set_pattern, R.id.button_images, R.id.lock_background, R.id.home_wallpaper};
        Class<?>[] screens = {LockScreenEditActivity.class, ChangeButtonImageActivity.class, GalleryBackground.class, HomeScreenBackground.class};
        for (int i = 0; i < controls.length; i++) {
            main.findViewById(controls[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Once a pattern is stored, the same set-pattern control must first ask for the old
        // pattern instead of opening the editor directly.
        storePattern(0, 1, 2, 3);
        main.findViewById(R.id.set_pattern).performClick();
        follow(main, LockOldPasswordActivity.class);
    }

    @Test
    public void lockSwitchNeedsAPatternThenStartsAndStopsTheService() {
        grantAll();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no stored pattern, the switch stays off, opens the pattern editor and writes no
        // service_enabled flag at all.
        main.lockSwitch.performClick();
        assertFalse(main.lockSwitch.isChecked());
        follow(main, LockScreenEditActivity.class);
        assertFalse(LockTest.lockPrefs().contains("service_enabled"));

        // With a pattern stored, one click writes service_enabled to both the lock preferences and
        // the default preferences and starts MainService; the next click clears both and stops it.
        storePattern(2, 4, 6, 7);
        main.lockSwitch.performClick();
        assertTrue(LockTest.lockPrefs().getBoolean("service_enabled", false));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("service_enabled", false));
        assertEquals(MainService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        main.lockSwitch.performClick();
        assertFalse(LockTest.lockPrefs().getBoolean("service_enabled", true));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("service_enabled", true));
        assertEquals(MainService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void mainSaysThatANewPatternIsSaved() {
        grantAll();
        // The created_pwd extra is what the confirm screen sends after saving a pattern, and
        // MainActivity answers it with the pattern-saved toast.
        Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("created_pwd", "created_pwd")).setup();
        assertEquals(app().getString(R.string.pattern_saved), ShadowToast.getTextOfLatestToast());
    }
}
