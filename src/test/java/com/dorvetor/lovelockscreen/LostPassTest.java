/*
 * Robolectric tests for the lost-pattern screen, which lets a user past the lock by entering
 * numbers they have called. Outgoing-call broadcasts keep the last six digits of each dialled
 * number in phone_number_called, separated by commas. openFromLockScreen reaches LostPassActivity
 * through the unlock screen's lost-pass button, and type enters digits with the on-screen keypad
 * into the focused field. matchesCalledNumbers is also called directly to pin down how many fields
 * must match.
 */
package com.dorvetor.lovelockscreen;

import static com.dorvetor.lovelockscreen.Screens.app;
import static com.dorvetor.lovelockscreen.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvetor.lovelockscreen.passcode.CircularButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LostPassTest {

    static void call(String number) {
        // The looper is idled so the app's outgoing-call receiver has stored the number before the
        // next step.
        app().sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        ShadowLooper.idleMainLooper();
    }

    static LostPassActivity openFromLockScreen() {
        UnLockScreenAppActivity lock = Robolectric.buildActivity(UnLockScreenAppActivity.class).setup().get();
        // The click must start LostPassActivity, which follow then builds from the started intent.
        lock.findViewById(R.id.btn_lost_pass).performClick();
        return follow(lock, LostPassActivity.class);
    }

    /** Types the number into the field with the on-screen keypad. */
    static void type(LostPassActivity screen, EditText field, String number) {
        int[] keys = {R.id.zero_btn, R.id.one_btn, R.id.two_btn, R.id.three_btn, R.id.four_btn, R.id.five_btn,
                R.id.six_btn, R.id.seven_btn, R.id.eight_btn, R.id.nine_btn};
        // The keypad writes into the focused field, so focusing here picks the target field for
        // each call.
        field.requestFocus();
        for (char digit : number.toCharArray()) {
            // digit - '0' turns a character such as '7' into index 7 of keys, so number may hold
            // decimal digits only.
            screen.findViewById(keys[digit - '0']).performClick();
        }
    }

    @Test
    public void calledNumbersTypedOnTheKeypadOpenTheEditor() {
        call("+1 (555) 201-3344");
        call("0044 7700 900123");
        call("5550199");
        // Only the last six digits are kept: 15552013344 gives 013344, 0044 7700 900123 gives
        // 900123, and 5550199 gives 550199.
        assertEquals("013344,900123,550199", LockTest.lockPrefs().getString("phone_number_called", ""));
        assertTrue(LockTest.lockPrefs().getBoolean("incomming_state", false));

        LostPassActivity screen = openFromLockScreen();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The full number is typed although only 013344 was stored, so matching compares the
        // endings of the numbers.
        type(screen, screen.num1Field, "15552013344");
        type(screen, screen.num2Field, "123");
        // Delete drops the last digit of the focused field, turning 123 into 12; the next key
        // makes it 124, which matches no stored number.
        screen.findViewById(R.id.delete_btn).performClick();
        type(screen, screen.num2Field, "4");
        type(screen, screen.num3Field, "900123");
        type(screen, screen.num4Field, "5550199");
        type(screen, screen.num5Field, "2");
        assertEquals("15552013344", screen.num1Field.getText().toString());
        assertEquals("124", screen.num2Field.getText().toString());
        // Fields 1, 3 and 4 end in stored numbers, three matches in all, so OK opens the pattern
        // editor.
        screen.okButton.performClick();
        follow(screen, LockScreenEditActivity.class);
        // The editor covers this screen, which must not send the user home over it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void keypadTakesItsLayoutColoursAndFieldsOpenNoKeyboard() {
        LostPassActivity screen = openFromLockScreen();
        // Each key is a group whose first child is the CircularButton, and its colours come from
        // the layout attributes.
        CircularButton key = (CircularButton) ((ViewGroup) screen.findViewById(R.id.seven_btn)).getChildAt(0);
        assertEquals(Color.parseColor("#F8BBD0"), key.buttonColor);
        assertEquals(Color.parseColor("#9E9E9E"), key.shadowColor);
        // Because the field is not a text editor, the system keyboard never opens for it and only
        // the keypad can type into it.
        assertFalse(screen.num3Field.onCheckIsTextEditor());
    }

    @Test
    public void wrongOrEmptyNumbersDoNotPass() {
        call("5550100");
        call("5550101");
        call("5550102");
        LostPassActivity screen = openFromLockScreen();
        // With every field empty, OK starts nothing.
        screen.okButton.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        type(screen, screen.num1Field, "5550100");
        type(screen, screen.num2Field, "5550101");
        // Two matches out of three fields are not enough, so the screen starts nothing and shows
        // the incorrect toast.
        type(screen, screen.num3Field, "5550999");
        screen.okButton.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(app().getString(R.string.lostpass_incorrect), ShadowToast.getTextOfLatestToast());
        // Cancel returns to the unlock screen.
        screen.cancelButton.performClick();
        follow(screen, UnLockScreenAppActivity.class);
    }

    @Test
    public void threeMatchesPassOnlyWithFiveOrFewerNumbersCalled() {
        LockTest.lockPrefs().edit().putString("phone_number_called", "111111,222222,333333,444444,555555").commit();
        LostPassActivity screen = openFromLockScreen();
        // With five numbers stored, three different matches pass, but one stored number repeated
        // in several fields is not counted as several matches.
        assertTrue(screen.matchesCalledNumbers("111111", "222222", "333333", "", ""));
        assertFalse(screen.matchesCalledNumbers("111111", "111111", "111111", "111111", "222222"));
        // With six numbers stored, three matches no longer pass and a fourth is needed; 99111111
        // still matches 111111 by its ending.
        LockTest.lockPrefs().edit().putString("phone_number_called", "111111,222222,333333,444444,555555,666666").commit();
        assertFalse(screen.matchesCalledNumbers("111111", "222222", "333333", "", ""));
        assertTrue(screen.matchesCalledNumbers("99111111", "222222", "333333", "666666", ""));
    }
}
