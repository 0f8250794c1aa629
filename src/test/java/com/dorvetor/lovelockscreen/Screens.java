/*
 * Helpers shared by the test classes for the app context, following a started screen, drawing by
 * touch and reading or writing the stored pattern. Patterns travel as cell numbers 0 to 8
 * (row*3+column) and are converted to and from LockPatternView.Cell. storePattern writes the lock
 * file and key the app reads, while storedPattern reads any given file and key back.
 */
package com.dorvetor.lovelockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.PatternCellHolder;
import unnamed.PrefStore;

/** What the tests do as a user: open the screen an activity started, draw on a pattern view. */
final class Screens {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the screen that the given activity started last, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // This takes the next started intent off the queue, so following twice from one activity
        // needs two starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        // A missing or different screen fails with both names in the message instead of building
        // the wrong activity.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + next);
        }
        // Building from the started intent carries its extras over, as the created_pwd check
        // relies on.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Draws the cells, numbered 0 to 8 row by row, with one finger stroke. */
    static void draw(LockPatternView view, int... cells) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The column is cell%3 and the row cell/3, so cell 5 is row 1, column 2.
            float x = view.getCenterX(cells[i] % 3);
            float y = view.getCenterY(cells[i] / 3);
            // The first point is a down and the rest are moves, all stamped with one time.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // The up at the last point ends the stroke, so the view reports the finished pattern.
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Idling runs any callbacks the view posted after the stroke before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    static List<LockPatternView.Cell> cells(int... cells) {
        List<LockPatternView.Cell> list = new ArrayList<>();
        for (int cell : cells) {
            // Cell.of takes the row first, then the column.
            list.add(LockPatternView.Cell.of(cell / 3, cell % 3));
        }
        return list;
    }

    /** The stored lock pattern as cell numbers, or null. */
    static List<Integer> storedPattern(String file, String key) {
        PatternCellHolder holder = PrefStore.open(app(), file, 0).read(key, PatternCellHolder.class);
        if (holder == null) {
            // Nothing is stored under the key.
            return null;
        }
        List<Integer> numbers = new ArrayList<>();
        for (LockPatternView.Cell cell : holder.cells) {
            // This inverts cells(): row 2, column 1 gives 7.
            numbers.add(cell.row * 3 + cell.column);
        }
        return numbers;
    }

    static void storePattern(int... cells) {
        PatternCellHolder holder = new PatternCellHolder();
        holder.cells = cells(cells);
        PrefStore store = PrefStore.open(app(), "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY", 0);
        store.write("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE", holder);
        // Committing saves the value before the screen under test reads it.
        store.editor.commit();
    }

    static void setLockEnabled(boolean enabled) {
        // Only the lock preferences flag is written here, not the default preferences.
        app().getSharedPreferences("com.securesolution.app.lockscreen_preferences", 0).edit().putBoolean("service_enabled", enabled).commit();
    }
}
