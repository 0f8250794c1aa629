/*
 * Robolectric tests for drawing and saving the lock pattern: the editor with its strength label
 * and menu toggles, the confirm screen, and the old-pattern check that comes before a change.
 * Cells are numbered 0 to 8 row by row and drawn with Screens.draw. The editor saves its first
 * drawing under the confirm file and key. Only a matching redraw on the confirm screen writes the
 * lock file and key, enables the service and returns to MainActivity with the created_pwd extra.
 */
package com.dorvetor.lovelockscreen;

import static com.dorvetor.lovelockscreen.Screens.app;
import static com.dorvetor.lovelockscreen.Screens.draw;
import static com.dorvetor.lovelockscreen.Screens.follow;
import static com.dorvetor.lovelockscreen.Screens.storePattern;
import static com.dorvetor.lovelockscreen.Screens.storedPattern;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PatternTest {

    @Test
    public void drawnAndConfirmedPatternBecomesTheLock() {
        LockScreenEditActivity edit = Robolectric.buildActivity(LockScreenEditActivity.class).setup().get();
        // Five cells rate as Average and reveal the save button.
        draw(edit.patternView, 0, 1, 2, 5, 8);
        assertEquals("Average", edit.strengthText.getText().toString());
        assertEquals(View.VISIBLE, edit.saveButton.getVisibility());
        edit.saveButton.performClick();
        // Save writes only the confirm keys; the lock keys are written once the confirm step
        // succeeds.
        assertEquals(Arrays.asList(0, 1, 2, 5, 8), storedPattern("PREFERENCE_LIST_SHARE_CLOUD_FILE__CONFIRM_KEY", "PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE_CONFIRM"));

        LockScreenConfirmActivity confirm = follow(edit, LockScreenConfirmActivity.class);
        draw(confirm.patternView, 0, 1, 2, 5, 8);
        assertEquals(Arrays.asList(0, 1, 2, 5, 8), storedPattern("PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY", "PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE"));
        // Confirming enables the lock in both preference stores and starts MainService.
        assertTrue(app().getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0).getBoolean("service_enabled", false));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("service_enabled", false));
        assertEquals(MainService.class.getName(), shadowOf(confirm).getNextStartedService().getComponent().getClassName());
        Intent main = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("created_pwd", main.getStringExtra("created_pwd"));
    }

    @Test
    public void differentRedrawIsRefused() {
        LockScreenEditActivity edit = Robolectric.buildActivity(LockScreenEditActivity.class).setup().get();
        draw(edit.patternView, 0, 4, 8, 7);
        edit.saveButton.performClick();
        LockScreenConfirmActivity confirm = follow(edit, LockScreenConfirmActivity.class);
        // The same four cells in another order are refused: the error shows, nothing is stored
        // under the lock keys and the screen stays open.
        draw(confirm.patternView, 8, 4, 0, 1);
        assertEquals(app().getString(R.string.error_password), confirm.resultText.getText().toString());
        assertEquals(View.VISIBLE, confirm.resultText.getVisibility());
        assertNull(storedPattern("PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY", "PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE"));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void strengthFollowsTheNumberOfCells() {
        LockScreenEditActivity edit = Robolectric.buildActivity(LockScreenEditActivity.class).setup().get();
        // Each drawing replaces the last on one editor; 3, 4, 6 and 8 cells map to Weak, Average,
        // Good and Excellent, and counts in between are not checked.
        int[][] patterns = {{0, 1, 2}, {0, 1, 2, 5}, {0, 1, 2, 5, 4, 3}, {0, 1, 2, 5, 4, 3, 6, 7}};
        String[] expected = {"Weak", "Average", "Good", "Excellent"};
        for (int i = 0; i < patterns.length; i++) {
            draw(edit.patternView, patterns[i]);
            assertEquals(expected[i], edit.strengthText.getText().toString());
        }
    }

    @Test
    public void strokeOverAMiddleCellTakesIt() {
        LockScreenEditActivity edit = Robolectric.buildActivity(LockScreenEditActivity.class).setup().get();
        // The stroke from 0 to 2 crosses 1, from 2 to 8 crosses 5, and from 8 to 6 crosses 7, so
        // the view adds those cells to give 0,1,2,5,8,7,6.
        draw(edit.patternView, 0, 2, 8, 6);
        assertEquals(Screens.cells(0, 1, 2, 5, 8, 7, 6).toString(), edit.patternView.getPattern().toString());
    }

    @Test
    public void menuTogglesShowPatternAndVibrate() {
        LockScreenEditActivity edit = Robolectric.buildActivity(LockScreenEditActivity.class).setup().get();
        // A display item passed in checked leaves the view in stealth mode and stores
        // displayPattern as false.
        RoboMenuItem display = new RoboMenuItem(R.id.toggle_display);
        display.setCheckable(true);
        display.setChecked(true);
        edit.onOptionsItemSelected(display);
        assertTrue(edit.patternView.mStealthMode);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("displayPattern", true));
        // Likewise, a checked tactile item turns haptic feedback off and stores tactileFeedback as
        // false.
        RoboMenuItem tactile = new RoboMenuItem(R.id.toggle_tactile);
        tactile.setCheckable(true);
        tactile.setChecked(true);
        edit.onOptionsItemSelected(tactile);
        assertFalse(edit.patternView.mTactileFeedbackEnabled);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("tactileFeedback", true));
    }

    @Test
    public void changeAsksForTheStoredPatternFirst() {
        storePattern(3, 4, 5, 8);
        LockOldPasswordActivity old = Robolectric.buildActivity(LockOldPasswordActivity.class).setup().get();
        // A prefix of the stored 3-4-5-8 is refused with the error message.
        draw(old.patternView, 3, 4, 5);
        assertEquals(app().getString(R.string.error_password), old.messageView.getText().toString());
        assertNull(shadowOf(old).getNextStartedActivity());
        // The same kind of stroke in another order opens nothing either; only the exact sequence
        // leads to the editor.
        draw(old.patternView, 5, 4, 3, 6);
        assertNull(shadowOf(old).getNextStartedActivity());
        draw(old.patternView, 3, 4, 5, 8);
        follow(old, LockScreenEditActivity.class);
    }
}
