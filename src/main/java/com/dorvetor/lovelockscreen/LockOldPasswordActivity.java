/*
 * Asks the user to redraw the stored unlock pattern before letting them open the lock screen
 * editor. onCreate wires the pattern view to this activity as its listener, resets the message and
 * colour, and registers a screen on/off receiver that onDestroy unregisters. onResume copies the
 * display and tactile preferences into the view. While the user draws, each added cell recolours
 * the path by strength; on completion the drawn cells are compared in order with the stored ones,
 * opening the editor on a match or showing an error otherwise.
 */
package com.dorvetor.lovelockscreen;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.dorvetor.lovelockscreen.receiver.ReceiverUnLockScreen;

import java.util.List;

import unnamed.DrawableHolder;
import unnamed.PatternCellHolder;
import unnamed.PrefStore;
import unnamed.StrengthAnalyzer;

public class LockOldPasswordActivity extends Activity implements LockPatternView.PatternListener {

    // fields
    public LockPatternView patternView;
    public TextView messageView;
    public SharedPreferences prefs;
    public DrawableHolder<Drawable> wallpaperDrawable = new DrawableHolder<Drawable>(Drawable.class);
    public StrengthAnalyzer strengthAnalyzer;
    public BroadcastReceiver screenReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaperDrawable.set(WallpaperManager.getInstance(LockOldPasswordActivity.this).getFastDrawable());
        setContentView(R.layout.main_passwords);
        setTitle(R.string.old_title);
        patternView = findViewById(R.id.patternss);
        messageView = findViewById(R.id.resultss);
        strengthAnalyzer = new StrengthAnalyzer();
        patternView.setOnPatternListener(this);

        // Called directly so the message and starting colour are reset before any touch; it uses
        // messageView and patternView, so it must stay after both are looked up.
        onPatternStart();


        IntentFilter screenStateFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ReceiverUnLockScreen();
        // Registered here and unregistered in onDestroy; the two must stay paired, because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        this.registerReceiver(screenReceiver, screenStateFilter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Reading with a default of true and then writing the value back stores the default on
        // first run, so the key exists afterwards.
        boolean displayPatternEnabled = prefs.getBoolean("displayPattern", true);
        patternView.setInStealthMode(!displayPatternEnabled); //Inverted logic
        prefs.edit().putBoolean("displayPattern", displayPatternEnabled).commit();
        boolean tactileFeedbackEnabled = prefs.getBoolean("tactileFeedback", true);
        patternView.setTactileFeedbackEnabled(tactileFeedbackEnabled);
        prefs.edit().putBoolean("tactileFeedback", tactileFeedbackEnabled).commit();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public final void applyStrengthColor(List<LockPatternView.Cell> pattern) {
        final StrengthAnalyzer.Strength strength = strengthAnalyzer.analyze(pattern);
        LockPatternView.DrawingColor color;
        // Colors follow the declaration order of StrengthAnalyzer.Strength, so reordering that enum
        // changes which color each level gets. Any level past the fourth passes null to
        // setDrawingColor.
        switch (strength.ordinal()) {

            case 0:
                color = LockPatternView.DrawingColor.RED;
                break;
            case 1:
                color = LockPatternView.DrawingColor.ORANGE;
                break;
            case 2:
                color = LockPatternView.DrawingColor.YELLOW;
                break;
            case 3:
                color = LockPatternView.DrawingColor.GREEN;
                break;
            default:
                color = null;
        }
        patternView.setDrawingColor(color);
    }

    //PatternView listener

    @Override
    public void onPatternCleared() {
        messageView.setText("");
    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP drops any activities above an existing MainActivity in the task,
        // and finish removes this screen, so back always lands on the main screen.
        Intent mainIntent = new Intent(LockOldPasswordActivity.this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        applyStrengthColor(pattern);
        // A null result means no pattern is stored; the check is skipped and no message appears,
        // leaving only the strength colouring.
        if (getSavedPattern(getApplicationContext()) != null) {
            boolean isPassed = false;

            List<LockPatternView.Cell> savedPattern = getSavedPattern(getApplicationContext());
            // Sizes must match before the cell-by-cell check, so a drawn prefix of the stored
            // pattern fails here. The comparison is order-sensitive: stored (0,0),(0,1),(1,1)
            // against drawn (0,0),(1,1),(0,1) fails at index 1.
            if (pattern.size() == savedPattern.size()) {
                isPassed = true;
                for (int i = 0; i < savedPattern.size(); i++) {
                    int savedColumn = savedPattern.get(i).column;
                    int savedRow = savedPattern.get(i).row;
                    int drawnColumn = pattern.get(i).column;
                    int drawnRow = pattern.get(i).row;
                    if (savedColumn != drawnColumn || savedRow != drawnRow) {
                        isPassed = false;
                        break;
                    }

                }
            }
            if (isPassed) {
                // This activity is not finished on success, so pressing back in the editor returns
                // here.
                startActivity(new Intent(LockOldPasswordActivity.this, LockScreenEditActivity.class));
            } else {
                // Only this branch makes the message visible; onPatternStart and onPatternCleared
                // empty its text but never hide it.
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(R.string.error_password);
            }

        }
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        // Recolouring after every cell keeps the colour in step with the strength of the path
        // drawn so far.
        applyStrengthColor(pattern);
    }


    @Override
    public void onPatternStart() {
        messageView.setText("");
        patternView.setDrawingColor(LockPatternView.DrawingColor.RED);
        // A resource id of 0 removes any background from the message view.
        messageView.setBackgroundResource(0);

    }


    public final List<LockPatternView.Cell> getSavedPattern(Context context) {
        // The pattern lives in its own private preference file and is read back as a
        // PatternCellHolder.
        PatternCellHolder holder = PrefStore.open(context, "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY", Context.MODE_PRIVATE)
                .read("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE", PatternCellHolder.class);
        // Returns null rather than an empty list when nothing is stored, which is what
        // onPatternDetected tests for.
        if (holder == null) return null;
        return holder.cells;

    }

}
