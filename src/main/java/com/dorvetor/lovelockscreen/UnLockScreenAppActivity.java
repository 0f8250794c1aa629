/*
 * Lock screen that shows the saved lock background, or the system wallpaper when none is saved,
 * and waits for a drawn pattern. Each finished pattern is checked against the one stored as JSON
 * through PrefStore. A match records the unlock state, restores the system volume saved in
 * MY_PREFS and closes the screen. A mismatch shows an error, which the next pattern start clears.
 */
package com.dorvetor.lovelockscreen;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import unnamed.ImageBackgroundFragment;
import unnamed.PatternCellHolder;
import unnamed.PrefStore;

/**
 * The lock screen: the stored pattern unlocks it and puts the saved system volume back.
 */
public class UnLockScreenAppActivity extends Activity implements LockPatternView.PatternListener {
    public LockPatternView patternView;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);
        File background = ImageBackgroundFragment.lockBackgroundFile();
        // The file written by ImageBackgroundFragment.apply takes precedence; otherwise
        // getFastDrawable supplies the wallpaper.
        Drawable drawable = background.exists() ? Drawable.createFromPath(background.getPath())
                : WallpaperManager.getInstance(this).getFastDrawable();
        getWindow().setBackgroundDrawable(drawable);
        patternView = findViewById(R.id.patternunlock);
        messageView = findViewById(R.id.resultunlock);
        patternView.setOnPatternListener(this);
        findViewById(R.id.btn_lost_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UnLockScreenAppActivity.this, LostPassActivity.class));
                // Finishing here closes the lock screen once the recovery screen has been opened.
                finish();
            }
        });
    }

    /**
     * Cells are compared in order, so the same cells drawn in another order do not unlock.
     */
    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        PatternCellHolder holder = PrefStore.open(this, "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY", Context.MODE_PRIVATE)
                .read("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE", PatternCellHolder.class);
        List<LockPatternView.Cell> saved = holder == null ? null : holder.cells;
        // Sizes must agree before cells are compared. Example: stored (0,0),(0,1),(1,1) against
        // drawn (0,1),(0,0),(1,1) has equal size but fails at index 0.
        boolean matches = saved != null && saved.size() == pattern.size();
        for (int i = 0; matches && i < saved.size(); i++) {
            matches = saved.get(i).row == pattern.get(i).row && saved.get(i).column == pattern.get(i).column;
        }
        if (!matches) {
            messageView.setText(R.string.error_password);
            return;
        }
        // Marks the state as unlocked in the same preference file that holds the service flag.
        getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE).edit()
                .putString("current_state", "unlock").commit();
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Falling back to the current system volume makes the restore a no-op when no volume was
        // saved.
        int volume = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getInt("current_volume", audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, volume, 0);
        finish();
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternStart() {
        messageView.setText("");
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
    }

    /**
     * The back key does not leave the lock screen.
     */
    @Override
    public void onBackPressed() {
    }
}
