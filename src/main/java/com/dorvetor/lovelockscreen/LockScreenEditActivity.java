/*
 * Runs the first step of setting a lock pattern: the user draws a pattern and sees its
 * StrengthAnalyzer rating as both text and line color. Saving stores the pattern as pending under
 * the confirm key, then opens LockScreenConfirmActivity and finishes this screen. An options menu
 * toggles pattern display and tactile feedback. Both settings live in the default shared
 * preferences; onResume applies them to the view and onPrepareOptionsMenu mirrors them into the
 * menu checks. Back leads to MainActivity.
 */
package com.dorvetor.lovelockscreen;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import unnamed.DrawableHolder;
import unnamed.PatternCellHolder;
import unnamed.PrefStore;
import unnamed.StrengthAnalyzer;

public class LockScreenEditActivity
        extends Activity
        implements LockPatternView.PatternListener {

    public LockPatternView patternView;
    public List<LockPatternView.Cell> currentPattern;
    public Button saveButton;
    public StrengthAnalyzer strengthAnalyzer;
    public SharedPreferences preferences;
    public final DrawableHolder<Drawable> wallpaper = new DrawableHolder<>(Drawable.class);
    public TextView strengthText;

    /**
     * Keeps a toggle item's check state and its on/off indicator icon in step.
     */
    public final void updateMenuItem(MenuItem item, boolean checked) {
        item.setChecked(checked);
        item.setIcon(checked ? android.R.drawable.button_onoff_indicator_on : android.R.drawable.button_onoff_indicator_off);
    }

    /**
     * Stealth mode hides the drawn line, so it is the inverse of the display setting; the new
     * value is committed at once.
     */
    public final void setDisplayPatternEnabled(boolean enabled) {
        this.patternView.setInStealthMode(!enabled);
        this.preferences.edit().putBoolean("displayPattern", enabled).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaper.set(WallpaperManager.getInstance(this).getFastDrawable());
        setContentView(R.layout.main_edit);
        setTitle(R.string.change_password);
        patternView = findViewById(R.id.patternedit);
        strengthText = findViewById(R.id.resultedit);
        saveButton = findViewById(R.id.btn_save);
        strengthAnalyzer = new StrengthAnalyzer();
        patternView.setOnPatternListener(this);
        // Assigned only here; the save button checks this field for null before saving.
        currentPattern = patternView.getPattern();
        onPatternCleared();

        // The button becomes visible only after onPatternDetected; a click writes the pending
        // pattern and then moves on to confirmation.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPattern != null) {
                    savePendingPattern(getApplicationContext(), currentPattern);
                    openConfirmActivity();
                }
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main_options, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // For a checkable item the state is flipped first, so checked holds the new value: an item
        // shown as checked yields false and its setting turns off.
        boolean checked = item.isChecked();
        if (item.isCheckable()) {
            checked = !checked;
            updateMenuItem(item, checked);
        }

        // A non-checkable item passes its current checked state unchanged.
        switch (item.getItemId()) {
            case R.id.toggle_display:
                this.setDisplayPatternEnabled(checked);
                break;
            case R.id.toggle_tactile:
                this.patternView.setTactileFeedbackEnabled(checked);
                this.preferences.edit().putBoolean("tactileFeedback", checked).commit();
        }

        return true;
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // Relies on preferences having been assigned in onResume; both defaults are true, as in
        // onResume.
        this.updateMenuItem(menu.findItem(R.id.toggle_display), this.preferences.getBoolean("displayPattern", true));
        this.updateMenuItem(menu.findItem(R.id.toggle_tactile), this.preferences.getBoolean("tactileFeedback", true));
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on each resume, so changes made while the screen was away are applied when it
        // returns.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.setDisplayPatternEnabled(this.preferences.getBoolean("displayPattern", true));
        boolean tactileFeedback = this.preferences.getBoolean("tactileFeedback", true);
        this.patternView.setTactileFeedbackEnabled(tactileFeedback);
        // Writing the value back stores the default on first run.
        this.preferences.edit().putBoolean("tactileFeedback", tactileFeedback).commit();
    }

    @Override
    public void onPatternStart() {
        // The save button stays hidden until a complete pattern is detected.
        saveButton.setVisibility(View.GONE);
    }

    @Override
    public void onPatternCleared() {
        strengthText.setText("");
        this.patternView.setDrawingColor(LockPatternView.DrawingColor.RED);
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        this.updateStrengthIndicator(pattern);
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        this.updateStrengthIndicator(pattern);
        saveButton.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the rating text and the line color from the same strength ordinal: 0 weak/red, 1
     * average/orange, 2 good/yellow, 3 excellent/green; any other ordinal gives resource 0 and a
     * null color.
     */
    public final void updateStrengthIndicator(List<LockPatternView.Cell> pattern) {
        StrengthAnalyzer.Strength strength = strengthAnalyzer.analyze(pattern);
        int ordinal = strength.ordinal();
        int textRes;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        textRes = 0;
                    } else {
                        textRes = R.string.strength_excellent;
                    }
                } else {
                    textRes = R.string.strength_good;
                }
            } else {
                textRes = R.string.strength_average;
            }
        } else {
            textRes = R.string.strength_weak;
        }

        strengthText.setText(textRes);
        LockPatternView.DrawingColor color;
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

    public final void openConfirmActivity() {
        startActivity(new Intent(this, LockScreenConfirmActivity.class));
        // Finishing removes the edit screen from the stack; the confirm screen's back button
        // starts a new one.
        LockScreenEditActivity.this.finish();
    }

    public void onBackPressed() {
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, any activities above an existing MainActivity in the task are closed.
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainActivityIntent);
        LockScreenEditActivity.this.finish();
    }

    /**
     * Stored under the confirm key for LockScreenConfirmActivity to compare against; the saved
     * pattern MainService reads changes only after confirmation.
     */
    public final void savePendingPattern(Context context, List<LockPatternView.Cell> pattern) {
        PatternCellHolder holder = new PatternCellHolder();
        holder.cells = pattern;
        PrefStore store = PrefStore.open(context, "PREFERENCE_LIST_SHARE_CLOUD_FILE__CONFIRM_KEY", Context.MODE_PRIVATE);
        store.write("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE_CONFIRM", holder);
        store.editor.commit();
    }
}
