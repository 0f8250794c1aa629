/*
 * Runs the second step of setting a lock pattern: the user redraws the pattern, and it is compared
 * cell by cell with the pending pattern that LockScreenEditActivity stored under the confirm key.
 * While the user draws, the line color follows the StrengthAnalyzer rating. On a match, the
 * pattern is written to the store MainService reads, service_enabled is set in two preference
 * files, MainService is restarted and MainActivity is brought forward. On a mismatch, an error
 * text is shown, and display and tactile settings come from the default preferences in onResume.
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
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import unnamed.DrawableHolder;
import unnamed.PatternCellHolder;
import unnamed.PrefStore;
import unnamed.StrengthAnalyzer;

public class LockScreenConfirmActivity extends Activity implements LockPatternView.PatternListener {
   public LockPatternView patternView;
   public List<LockPatternView.Cell> currentPattern;
   public StrengthAnalyzer strengthAnalyzer;
   public SharedPreferences preferences;
   /**
    * Mode used by enableServiceAndFinish when it opens the named preferences file that MainService
    * also reads.
    */
   public int prefsMode = Context.MODE_PRIVATE;
   public SharedPreferences mySharedPreferences;
   public DrawableHolder<Drawable> wallpaper = new DrawableHolder<>(Drawable.class);
   public TextView resultText;
   public Button saveButton;
   public Button backButton;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      wallpaper.set(WallpaperManager.getInstance(LockScreenConfirmActivity.this).getFastDrawable());
      setContentView(R.layout.main_confirm);
      setTitle(R.string.lockpattern_confirm_button_text);
      patternView = findViewById(R.id.patternconfirm);
      resultText = findViewById(R.id.resultconfirm);
      saveButton = findViewById(R.id.btn_save_confirm);
      backButton = findViewById(R.id.btn_save_confirm_back);
      strengthAnalyzer = new StrengthAnalyzer();
      patternView.setOnPatternListener(this);
      // Assigned only here; the save button and the match branch proceed only while this field is
      // non-null.
      currentPattern = patternView.getPattern();
      // Starts the line in red, the same state a cleared pattern gets.
      onPatternCleared();
      saveButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // Saves the reference captured in onCreate, not a list handed to the listener
            // callbacks.
            if(currentPattern != null) {
               savePattern(getApplicationContext(), currentPattern);
               enableServiceAndFinish();
            }

         }
      });
      backButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // This screen is not finished, so it stays on the back stack under the edit screen.
            Intent intent = new Intent(LockScreenConfirmActivity.this, LockScreenEditActivity.class);
            startActivity(intent);
         }
      });
   }

   @Override
   public void onResume() {
      super.onResume();
      preferences = PreferenceManager.getDefaultSharedPreferences(LockScreenConfirmActivity.this);
      // Defaults to showing the pattern; writing the value back makes the key exist even on first
      // run.
      boolean displayPattern = preferences.getBoolean("displayPattern", true);
      // Stealth mode is the inverse of displayPattern, so lines are hidden when the setting is
      // false.
      patternView.setInStealthMode(!displayPattern);
      preferences.edit().putBoolean("displayPattern", displayPattern).commit();
      boolean tactileFeedback = preferences.getBoolean("tactileFeedback", true);
      patternView.setTactileFeedbackEnabled(tactileFeedback);
      preferences.edit().putBoolean("tactileFeedback", tactileFeedback).commit();
   }

   @Override
   public void onPatternStart() {
      // Hides both buttons and any earlier error text while a new attempt is drawn.
      saveButton.setVisibility(View.GONE);
      backButton.setVisibility(View.GONE);
      resultText.setVisibility(View.GONE);
   }

   @Override
   public void onPatternCleared() {
      patternView.setDrawingColor(LockPatternView.DrawingColor.RED);
   }

   @Override
   public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
      StrengthAnalyzer.Strength strength = strengthAnalyzer.analyze(pattern);
      LockPatternView.DrawingColor color;
      // Maps the strength ordinal to a color: 0 red, 1 orange, 2 yellow, 3 green; any other
      // ordinal passes null.
      switch(strength.ordinal()) {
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

   @Override
   public void onPatternDetected(List<LockPatternView.Cell> pattern) {
      // Colors the finished pattern the same way onPatternCellAdded colors the partial one.
      StrengthAnalyzer.Strength strength = strengthAnalyzer.analyze(pattern);
      LockPatternView.DrawingColor color;
      switch(strength.ordinal()) {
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
      // The pattern drawn on the edit screen, waiting to be confirmed
      PatternCellHolder holder = PrefStore.open(getApplicationContext(), "PREFERENCE_LIST_SHARE_CLOUD_FILE__CONFIRM_KEY", Context.MODE_PRIVATE)
            .read("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE_CONFIRM", PatternCellHolder.class);
      // A missing holder gives a null list here.
      List<LockPatternView.Cell> savedPattern = holder == null ? null : holder.cells;
      boolean matches;
      // Patterns match only with equal length and the same row and column at every index, so order
      // counts: (0,0),(0,1) does not match (0,1),(0,0), and a 4-cell entry against a 5-cell
      // pending pattern fails without entering the loop.
      if(pattern.size() == savedPattern.size()) {
         int index = 0;

         while(true) {
            if(index < savedPattern.size()) {
               LockPatternView.Cell savedCell = savedPattern.get(index);
               LockPatternView.Cell enteredCell = pattern.get(index);
               if(savedCell.column == enteredCell.column && savedCell.row == enteredCell.row) {
                  ++index;
                  continue;
               }

               matches = false;
               break;
            }

            matches = true;
            break;
         }
      } else {
         matches = false;
      }

      if(matches) {
         backButton.setVisibility(View.GONE);
         if(currentPattern != null) {
            // finish() only marks the activity to close, so the save and the MainActivity launch
            // below still run in this call.
            enableServiceAndFinish();
            savePattern(getApplicationContext(), currentPattern);
            Intent intent = new Intent(this, MainActivity.class);
            // An existing MainActivity is brought forward instead of stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Tags the launch with a created_pwd extra whose key and value are the same string.
            intent.putExtra("created_pwd", "created_pwd");
            startActivity(intent);
         }
      } else {
         // A mismatch leaves the back button hidden from onPatternStart and shows only the error
         // text.
         resultText.setVisibility(View.VISIBLE);
         resultText.setText(getString(R.string.error_password));
      }
   }

   /**
    * Wraps the cells in a PatternCellHolder and commits them synchronously under the non-confirm
    * key, which is the entry MainService reads in onCreate before registering its screen receiver.
    */
   public final void savePattern(Context context, List<LockPatternView.Cell> pattern) {
      PatternCellHolder holder = new PatternCellHolder();
      holder.cells = pattern;
      PrefStore store = PrefStore.open(context, "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY", Context.MODE_PRIVATE);
      store.write("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE", holder);
      store.editor.commit();
   }

   @Override
   public void onBackPressed() {
      LockScreenConfirmActivity.this.finish();
   }

   /**
    * Stopping before starting lets a running instance be destroyed and recreated, so onCreate's
    * checks of the flag and the stored pattern run again.
    */
   public final void enableServiceAndFinish() {
      Intent service = new Intent(LockScreenConfirmActivity.this, MainService.class);
      stopService(service);
      startService(new Intent(LockScreenConfirmActivity.this, MainService.class));
      // The flag goes into the named file that MainService and its receiver read, and again into
      // the default preferences below.
      mySharedPreferences = getSharedPreferences("com.securesolution.app.lockscreen_preferences", prefsMode);
      SharedPreferences.Editor edit = mySharedPreferences.edit();
      edit.putBoolean("service_enabled", true);
      edit.commit();
      SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(LockScreenConfirmActivity.this).edit();
      edit2.putBoolean("service_enabled", true);
      edit2.commit();
      finish();
   }

}
