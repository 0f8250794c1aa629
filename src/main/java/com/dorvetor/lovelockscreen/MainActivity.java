/*
 * Hub screen that turns the lock on and off and opens the pattern, button image and background
 * screens. Whether a pattern exists is read from a JSON entry through PrefStore. The lock flag
 * lives under service_enabled in two preference files, and MainService is started or stopped to
 * match it. onResume copies that state back onto the switch, and onCreate asks for the first
 * missing permission each time the screen is created.
 */
package com.dorvetor.lovelockscreen;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import com.dorvetor.lovelockscreen.gallery.GalleryBackground;
import com.dorvetor.lovelockscreen.gallery.HomeScreenBackground;

import unnamed.PatternCellHolder;
import unnamed.PrefStore;

/**
 * The hub of the app: turns the lock on and off and opens the pattern, button image and
 * background screens.
 */
public class MainActivity extends Activity {
    /**
     * Shows the lock state; it is checked only when a pattern is stored and the flag is on.
     */
    public Switch lockSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        lockSwitch = findViewById(R.id.lock_switch);
        // A click, not a change of the checked state, so onResume's setChecked starts nothing.
        lockSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLockEnabled(lockSwitch.isChecked());
            }
        });
        findViewById(R.id.set_pattern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a stored pattern the old one must be entered first; with none the editor
                // opens directly.
                open(hasPattern() ? LockOldPasswordActivity.class : LockScreenEditActivity.class);
            }
        });
        findViewById(R.id.button_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(ChangeButtonImageActivity.class);
            }
        });
        findViewById(R.id.lock_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(GalleryBackground.class);
            }
        });
        findViewById(R.id.home_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(HomeScreenBackground.class);
            }
        });
        // Shows the saved-pattern toast only when the launching intent carries the created_pwd
        // extra, whatever its value.
        if (getIntent().hasExtra("created_pwd")) {
            Toast.makeText(this, R.string.pattern_saved, Toast.LENGTH_SHORT).show();
        }
        requestMissingPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The false default keeps the switch off when the flag was never written, and a missing
        // pattern forces it off even if the flag says on.
        lockSwitch.setChecked(hasPattern() && getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE)
                .getBoolean("service_enabled", false));
    }

    public final void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    /**
     * A pattern counts as stored only when the JSON entry exists and decodes to a holder whose
     * cells list is not null; an absent entry makes read return null, and so false.
     */
    public final boolean hasPattern() {
        PatternCellHolder holder = PrefStore.open(this, "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY", Context.MODE_PRIVATE)
                .read("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE", PatternCellHolder.class);
        return holder != null && holder.cells != null;
    }

    /**
     * Without a stored pattern the editor opens and its confirm step turns the lock on; otherwise
     * the flag goes to both preference files, as LockScreenConfirmActivity writes it, and the
     * service follows.
     */
    public final void setLockEnabled(boolean enabled) {
        if (enabled && !hasPattern()) {
            // Undoes the check the click just made, since the lock cannot run without a pattern.
            lockSwitch.setChecked(false);
            open(LockScreenEditActivity.class);
            return;
        }
        // Both writes use commit, so the flag is on disk before the service is started or stopped
        // below.
        getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("service_enabled", enabled).commit();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("service_enabled", enabled).commit();
        Intent service = new Intent(this, MainService.class);
        if (enabled) {
            startService(service);
        } else {
            stopService(service);
        }
    }

    /**
     * Asks for the first permission that SplashActivity checks and finds missing.
     */
    public final void requestMissingPermission() {
        // Below Marshmallow these permissions are granted at install, so nothing is asked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Uri app = Uri.parse("package:" + getPackageName());
        // Only one request is made per call, in this order: write settings, then overlay, then the
        // two runtime permissions together. A later request is asked on a later onCreate, once the
        // earlier ones are granted.
        if (!Settings.System.canWrite(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, app));
        } else if (!Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app));
        } else if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1; this class does not override the permission result callback.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
