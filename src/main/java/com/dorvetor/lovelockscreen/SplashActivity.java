/*
 * Shows a loading label, then after 3.5 seconds opens MainActivity and either shows a loaded ad
 * from the shared AdManager or skips it. On Android M and later it opens MainActivity at once if
 * write-settings or overlay permission is missing. It also does so when both are granted but
 * phone-state or storage permission is not. Only with all four granted does the delayed path alone
 * move on.
 */
package com.dorvetor.lovelockscreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.TextView;

import unnamed.AdLoader;
import unnamed.AdManager;

public class SplashActivity extends Activity {

    public TextView loadingText;
    /**
     * Set in onDestroy; the delayed task checks it so a splash already finished by the early path
     * does not open MainActivity a second time.
     */
    public boolean destroyed;

    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Zero for both animations switches screens with no transition.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadingText = findViewById(R.id.txt_loading);
        loadingText.setText(getString(R.string.loading) + "....");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    openMainActivity();
                }
                // The ad step runs whether or not MainActivity was opened; AdManager.instance is
                // created on first use.
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager();
                }
                AdManager adManager = AdManager.instance;
                AdManager.AdListener listener = new AdManager.AdListener() {
                    @Override
                    public void onAdClosed() {
                    }
                };
                AdLoader adLoader = adManager.adLoader;
                // Shows the ad only when the loader reports it loaded, installing an empty close
                // listener; otherwise skipAd is called.
                if (adLoader != null && adLoader.isLoaded()) {
                    adManager.closed = false;
                    adManager.listener = listener;
                    adManager.adLoader.ad.show();
                } else {
                    adManager.skipAd();
                }
            }
        }, 3500);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this) && Settings.canDrawOverlays(this)) {
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    openMainActivity();
                }
            } else {
                openMainActivity();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }
}
