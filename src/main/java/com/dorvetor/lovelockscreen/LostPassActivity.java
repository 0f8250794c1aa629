/*
 * Recovery screen for a forgotten lock code. The user types up to five phone numbers on an
 * on-screen keypad, and the screen opens the lock settings editor only if enough of them appear in
 * a stored, comma-separated list of called numbers. Focus listeners on the five input fields
 * record the active field in shared Boolean flags, and every keypad button reads those flags to
 * pick which field gets its digit or deletion. The OK button passes the five texts to
 * matchesCalledNumbers, which compares their last six characters against the stored list. Back,
 * home and menu keys are consumed, a ringing or active call closes the screen, and leaving it any
 * other way finishes it and sends the user to the home screen.
 */
package com.dorvetor.lovelockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DialogManager;
import unnamed.EditTextUtils;

/**
 * Keeps the recovery state in public fields shared by the anonymous listeners created in onCreate;
 * all of them run on the UI thread, so the focus flags are read and written from one thread.
 */
public class LostPassActivity extends Activity{
    /**
     * Assigned from the preferences file on each call to matchesCalledNumbers, so it is null until
     * the first OK press.
     */
    public SharedPreferences prefs;
    /**
     * Mode passed to getSharedPreferences; MODE_PRIVATE limits the file to this app.
     */
    public int prefsMode = Activity.MODE_PRIVATE;

    /**
     * The five answer fields; a keypad digit or delete press edits whichever one the focus flags
     * below mark as active.
     */
    public EditText num1Field,num2Field,num3Field,num4Field,num5Field;

    /**
     * Cancel returns to the unlock screen and OK submits the five entries; both finish this
     * activity when they leave it.
     */
    public Button cancelButton;
    public Button okButton;

    /**
     * Holds the latest failure message; a new Toast replaces it on each rejected attempt.
     */
    public Toast toast;

    /**
     * Eleven keypad keys built as RelativeLayouts with click listeners rather than Buttons: ten
     * digits and one delete.
     */
    public RelativeLayout oneButton,twoButton,threeButton,fourButton,fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton,deleteButton;

    /**
     * Every focus listener sets all five flags when its field gains focus, so after any focus
     * change exactly one flag is true. Before that only num1Focused has a value, and because every
     * keypad handler tests num1Focused first, early key presses go to the first field.
     */
    public Boolean num1Focused = true, num2Focused,num3Focused, num4Focused, num5Focused;

    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    public CallStateListener phoneListener;

    /**
     * Returns true when enough distinct entries appear in the stored list. Four or more matches
     * always pass, and three pass when the stored list has at most five items. An entry counts
     * only if it differs from every earlier entry, so typing the same number into several fields
     * scores once.
     */
    public Boolean matchesCalledNumbers(String pass1, String pass2, String pass3, String pass4, String pass5){
        // Reads the stored list again on each check, so numbers saved while this screen is open
        // are included.
        prefs = getSharedPreferences(

                "com.securesolution.app.lockscreen_preferences", prefsMode);

        // Keeps only the last six characters of each entry, e.g. "5551234567" becomes "234567";
        // entries of six characters or fewer are compared whole. Matching below is exact string
        // equality, so a stored item counts only if it equals this suffix character for character.
        if(pass1.length()>6){
            pass1=pass1.substring(pass1.length()-6, pass1.length());
        }
        if(pass2.length()>6){
            pass2=pass2.substring(pass2.length()-6, pass2.length());
        }
        if(pass3.length()>6){
            pass3=pass3.substring(pass3.length()-6, pass3.length());
        }
        if(pass4.length()>6){
            pass4=pass4.substring(pass4.length()-6, pass4.length());
        }
        if(pass5.length()>6){
            pass5=pass5.substring(pass5.length()-6, pass5.length());
        }
        // Falls back to an empty string when no list has been saved.
        String calledNumbers = prefs.getString("phone_number_called", "");

        // String.split drops trailing empty pieces, so a trailing comma adds no item. The list's
        // size, duplicates included, feeds the three-match rule at the end.
        List<String> calledNumbersList = new ArrayList<String>(Arrays.asList(calledNumbers.split(",")));

        int matched=0;

        // The first field needs only to be in the list; each later field must also differ from
        // every field before it.
        if(calledNumbersList.contains(pass1)){
            matched++;
        }
        // With inputs "111111", "111111", "222222" and both values stored, the first and third
        // count and the second does not, giving 2.
        if(calledNumbersList.contains(pass2)&&(!pass2.equals(pass1))){
            matched++;
        }
        if(calledNumbersList.contains(pass3)&&(!pass3.equals(pass1))
                &&(!pass3.equals(pass2))){
            matched++;
        }
        if(calledNumbersList.contains(pass4)&&(!pass4.equals(pass1))
                &&(!pass4.equals(pass2))
                &&(!pass4.equals(pass3))){
            matched++;
        }
        if(calledNumbersList.contains(pass5)&&(!pass5.equals(pass1))
                &&(!pass5.equals(pass2))
                &&(!pass5.equals(pass3))
                &&(!pass5.equals(pass4)) ){
            matched++;
        }
        // Worked example: a stored list of four numbers with three distinct correct entries gives
        // matched 3 and size 4, so the second test passes; against a stored list of six numbers
        // the same three entries are rejected.
        if(matched>=4){
            return true;
        }else{
            // The single & evaluates both sides, which for two booleans gives the same result as
            // &&.
            if((matched>=3)&(calledNumbersList.size()<=5)){
                return true;
            }else{
                return false;
            }
        }
    }


    /**
     * Consumes both the press and the release of home and back, so neither reaches the default
     * handling; every other key and action goes to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Swallow home and back key events
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode())
            {
                case KeyEvent.KEYCODE_HOME:
                case KeyEvent.KEYCODE_BACK:
                    return true;
            }

        }  else if (event.getAction() == KeyEvent.ACTION_UP){
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_HOME:
                    event.isCanceled();
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    event.isCanceled();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Builds the keypad screen: shows the dialog, starts listening for call-state changes, then
     * finds the views and wires the focus, OK, cancel and keypad listeners.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_lost_password);

        // Shown on each onCreate, on top of the keypad layout.
        new DialogManager.LostPassDialog(LostPassActivity.this).show();

        // Registered so a ringing or active call closes this screen; onDestroy unregisters it with
        // LISTEN_NONE.
        phoneListener = new CallStateListener();
        TelephonyManager telephonyManager =  (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_CALL_STATE);

        // The generic findViewById infers each view's type from the field it is assigned to.
        num1Field = findViewById(R.id.num1);
        num2Field = findViewById(R.id.num2);
        num3Field = findViewById(R.id.num3);
        num4Field = findViewById(R.id.num4);
        num5Field = findViewById(R.id.num5);

        okButton = findViewById(R.id.ok);

        oneButton = findViewById(R.id.one_btn);
        twoButton = findViewById(R.id.two_btn);
        threeButton = findViewById(R.id.three_btn);
        fourButton = findViewById(R.id.four_btn);
        fiveButton = findViewById(R.id.five_btn);
        sixButton = findViewById(R.id.six_btn);
        sevenButton = findViewById(R.id.seven_btn);
        eightButton = findViewById(R.id.eight_btn);
        nineButton = findViewById(R.id.nine_btn);
        zeroButton = findViewById(R.id.zero_btn);
        deleteButton = findViewById(R.id.delete_btn);

        // Cancel is looked up last, but all its listeners are attached before onCreate returns, so
        // no key works until the layout is fully wired.
        cancelButton = findViewById(R.id.cancel);


        // Each focus listener acts only on gaining focus; losing focus changes nothing, because
        // the next field's listener does the reset.
        num1Field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    Log.d("lost", "num1 click");
                    num1Focused = true;
                    num2Focused = false;
                    num3Focused = false;
                    num4Focused = false;
                    num5Focused = false;
                }
            }
        });

        num2Field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    Log.d("lost","num2 click");
                    num1Focused = false;
                    num2Focused = true;
                    num3Focused = false;
                    num4Focused = false;
                    num5Focused = false;
                }
            }
        });

        num3Field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    num1Focused = false;
                    num2Focused = false;
                    num3Focused = true;
                    num4Focused = false;
                    num5Focused = false;
                }
            }
        });

        num4Field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    num1Focused = false;
                    num2Focused = false;
                    num3Focused = false;
                    num4Focused = true;
                    num5Focused = false;
                }
            }
        });

        num5Field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    num1Focused = false;
                    num2Focused = false;
                    num3Focused = false;
                    num4Focused = false;
                    num5Focused = true;
                }
            }
        });

        // Opens UnLockScreenAppActivity, then finish() marks this activity as finishing before its
        // next onPause, so onPause skips its home-screen redirect.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LostPassActivity.this, UnLockScreenAppActivity.class);
                startActivity(i);
                finish();

            }
        });

        // Reads all five texts, including empty ones. On success it opens LockScreenEditActivity.
        // On failure it shows a short message and leaves the typed entries in place so they can be
        // corrected.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String pass1 = num1Field.getText().toString();
                String pass2 = num2Field.getText().toString();
                String pass3 = num3Field.getText().toString();
                String pass4 = num4Field.getText().toString();
                String pass5 = num5Field.getText().toString();

                // The edit screen is started before finish(), and the same isFinishing() check in
                // onPause keeps the home redirect from firing.
                if(matchesCalledNumbers(pass1,pass2,pass3,pass4,pass5)){
                    Intent i = new Intent(LostPassActivity.this, LockScreenEditActivity.class);
                    startActivity(i);
                    finish();
                }else{
                    // The message text comes from the lostpass_incorrect string resource.
                    toast = Toast.makeText(LostPassActivity.this, getString(R.string.lostpass_incorrect), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        // Digit handler: appends "1" to the field marked active, refocuses that field and moves
        // the cursor to the end, so the next digit lands after this one. The ten digit handlers
        // differ only in the digit they append.
        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are tested in field order, so if more than one were true the
                // lowest-numbered field would win.
                if(num1Focused){

                    Log.d("lost","num1 active");
                    EditTextUtils.appendText(num1Field.getText(),"1",num1Field);
                    // Requesting focus on the field that is already active keeps its focus
                    // listener from moving the flags elsewhere.
                    num1Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num1Field);
                }else if(num2Focused){

                    Log.d("lost","num2 active");
                    EditTextUtils.appendText(num2Field.getText(),"1",num2Field);
                    num2Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num2Field);
                }else if(num3Focused){
                    EditTextUtils.appendText(num3Field.getText(),"1",num3Field);
                    num3Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num3Field);
                }else if(num4Focused){
                    EditTextUtils.appendText(num4Field.getText(),"1",num4Field);
                    num4Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num4Field);
                }else if(num5Focused){
                    EditTextUtils.appendText(num5Field.getText(),"1",num5Field);
                    num5Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num5Field);
                }
            }
        });

        // Same routing as the "1" key, appending "2".
        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(num1Focused){

                    Log.d("lost","num1 active");
                    EditTextUtils.appendText(num1Field.getText(),"2",num1Field);
                    num1Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num1Field);
                }else if(num2Focused){

                    Log.d("lost","num2 active");
                    EditTextUtils.appendText(num2Field.getText(),"2",num2Field);
                    num2Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num2Field);
                }else if(num3Focused){
                    EditTextUtils.appendText(num3Field.getText(),"2",num3Field);
                    num3Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num3Field);
                }else if(num4Focused){
                    EditTextUtils.appendText(num4Field.getText(),"2",num4Field);
                    num4Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num4Field);
                }else if(num5Focused){
                    EditTextUtils.appendText(num5Field.getText(),"2",num5Field);
                    num5Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num5Field);
                }
            }
        });

        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(num1Focused){

                    Log.d("lost","num1 active");
                    EditTextUtils.appendText(num1Field.getText(),"3",num1Field);
                    num1Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num1Field);
                }else if(num2Focused){

                    Log.d("lost","num2 active");
                    EditTextUtils.appendText(num2Field.getText(),"3",num2Field);
                    num2Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num2Field);
                }else if(num3Focused){
                    EditTextUtils.appendText(num3Field.getText(),"3",num3Field);
                    num3Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num3Field);
                }else if(num4Focused){
                    EditTextUtils.appendText(num4Field.getText(),"3",num4Field);
                    num4Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num4Field);
                }else if(num5Focused){
                    EditTextUtils.appendText(num5Field.getText(),"3",num5Field);
                    num5Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num5Field);
                }
            }
        });

        // Same routing, appending "4"; the "3" key above and the keys through "9" follow the
        // identical five-branch shape.
        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(num1Focused){

                    Log.d("lost","num1 active");
                    EditTextUtils.appendText(num1Field.getText(),"4",num1Field);
                    num1Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num1Field);
                }else if(num2Focused){

                    Log.d("lost","num2 active");
                    EditTextUtils.appendText(num2Field.getText(),"4",num2Field);
                    num2Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num2Field);
                }else if(num3Focused){
                    EditTextUtils.appendText(num3Field.getText(),"4",num3Field);
                    num3Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num3Field);
                }else if(num4Focused){
                    EditTextUtils.appendText(num4Field.getText(),"4",num4Field);
                    num4Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num4Field);
                }else if(num5Focused){
                    EditTextUtils.appendText(num5Field.getText(),"4",num5Field);
                    num5Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num5Field);
                }
            }
        });

        fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(num1Focused){

                    Log.d("lost","num1 active");
                    EditTextUtils.appendText(num1Field.getText(),"5",num1Field);
                    num1Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num1Field);
                }else if(num2Focused){

                    Log.d("lost","num2 active");
                    EditTextUtils.appendText(num2Field.getText(),"5",num2Field);
                    num2Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num2Field);
                }else if(num3Focused){
                    EditTextUtils.appendText(num3Field.getText(),"5",num3Field);
                    num3Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num3Field);
                }else if(num4Focused){
                    EditTextUtils.appendText(num4Field.getText(),"5",num4Field);
                    num4Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num4Field);
                }else if(num5Focused){
                    EditTextUtils.appendText(num5Field.getText(),"5",num5Field);
                    num5Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num5Field);
                }
            }
        });

        sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(num1Focused){

                    Log.d("lost","num1 active");
                    EditTextUtils.appendText(num1Field.getText(),"6",num1Field);
                    num1Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num1Field);
                }else if(num2Focused){

                    Log.d("lost","num2 active");
                    EditTextUtils.appendText(num2Field.getText(),"6",num2Field);
                    num2Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num2Field);
                }else if(num3Focused){
                    EditTextUtils.appendText(num3Field.getText(),"6",num3Field);
                    num3Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num3Field);
                }else if(num4Focused){
                    EditTextUtils.appendText(num4Field.getText(),"6",num4Field);
                    num4Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num4Field);
                }else if(num5Focused){
                    EditTextUtils.appendText(num5Field.getText(),"6",num5Field);
                    num5Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num5Field);
                }
            }
        });

        sevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(num1Focused){

                    Log.d("lost","num1 active");
                    EditTextUtils.appendText(num1Field.getText(),"7",num1Field);
                    num1Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num1Field);
                }else if(num2Focused){

                    Log.d("lost","num2 active");
                    EditTextUtils.appendText(num2Field.getText(),"7",num2Field);
                    num2Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num2Field);
                }else if(num3Focused){
                    EditTextUtils.appendText(num3Field.getText(),"7",num3Field);
                    num3Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num3Field);
                }else if(num4Focused){
                    EditTextUtils.appendText(num4Field.getText(),"7",num4Field);
                    num4Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num4Field);
                }else if(num5Focused){
                    EditTextUtils.appendText(num5Field.getText(),"7",num5Field);
                    num5Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num5Field);
                }
            }
        });

        eightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(num1Focused){

                    Log.d("lost","num1 active");
                    EditTextUtils.appendText(num1Field.getText(),"8",num1Field);
                    num1Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num1Field);
                }else if(num2Focused){

                    Log.d("lost","num2 active");
                    EditTextUtils.appendText(num2Field.getText(),"8",num2Field);
                    num2Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num2Field);
                }else if(num3Focused){
                    EditTextUtils.appendText(num3Field.getText(),"8",num3Field);
                    num3Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num3Field);
                }else if(num4Focused){
                    EditTextUtils.appendText(num4Field.getText(),"8",num4Field);
                    num4Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num4Field);
                }else if(num5Focused){
                    EditTextUtils.appendText(num5Field.getText(),"8",num5Field);
                    num5Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num5Field);
                }
            }
        });

        nineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(num1Focused){

                    Log.d("lost","num1 active");
                    EditTextUtils.appendText(num1Field.getText(),"9",num1Field);
                    num1Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num1Field);
                }else if(num2Focused){

                    Log.d("lost","num2 active");
                    EditTextUtils.appendText(num2Field.getText(),"9",num2Field);
                    num2Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num2Field);
                }else if(num3Focused){
                    EditTextUtils.appendText(num3Field.getText(),"9",num3Field);
                    num3Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num3Field);
                }else if(num4Focused){
                    EditTextUtils.appendText(num4Field.getText(),"9",num4Field);
                    num4Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num4Field);

                }else if(num5Focused){
                    EditTextUtils.appendText(num5Field.getText(),"9",num5Field);
                    num5Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num5Field);
                }
            }
        });

        // Zero takes the same path, so a field may start with 0; leading zeros are kept and take
        // part in the six-character comparison.
        zeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(num1Focused){

                    Log.d("lost","num1 active");
                    EditTextUtils.appendText(num1Field.getText(),"0",num1Field);
                    num1Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num1Field);
                }else if(num2Focused){

                    Log.d("lost","num2 active");
                    EditTextUtils.appendText(num2Field.getText(),"0",num2Field);
                    num2Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num2Field);
                }else if(num3Focused){
                    EditTextUtils.appendText(num3Field.getText(),"0",num3Field);
                    num3Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num3Field);
                }else if(num4Focused){
                    EditTextUtils.appendText(num4Field.getText(),"0",num4Field);
                    num4Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num4Field);
                }else if(num5Focused){
                    EditTextUtils.appendText(num5Field.getText(),"0",num5Field);
                    num5Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num5Field);
                }
            }
        });

        // Removes the last character of the active field. The length guard stops an empty field
        // from calling substring(0, -1), which would throw.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(num1Focused){
                    Log.d("lost","num1 active");
                    Editable currentText = num1Field.getText();
                    if( currentText.length() >=1){
                        // setText replaces the whole content, so the cursor is moved back to the
                        // end below to keep later digits appended.
                        num1Field.setText( currentText.toString().substring(0, currentText.length() -1 ));
                    }
                    // Focus is requested again so the active field keeps input even if the delete
                    // tap shifted focus.
                    num1Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num1Field);
                }else if(num2Focused){
                    Log.d("lost","num2 active");
                    Editable currentText = num2Field.getText();
                    if( currentText.length() >=1){
                        num2Field.setText( currentText.toString().substring(0, currentText.length() -1 ));
                    }
                    num2Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num2Field);
                }else if(num3Focused){
                    Editable currentText = num3Field.getText();
                    if( currentText.length() >=1){
                        num3Field.setText( currentText.toString().substring(0, currentText.length() -1 ));
                    }
                    num3Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num3Field);
                }else if(num4Focused){
                    Editable currentText = num4Field.getText();
                    if( currentText.length() >=1){
                        num4Field.setText( currentText.toString().substring(0, currentText.length() -1 ));
                    }
                    num4Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num4Field);
                }else if(num5Focused){
                    Editable currentText = num5Field.getText();
                    if( currentText.length() >=1){
                        num5Field.setText( currentText.toString().substring(0, currentText.length() -1 ));
                    }
                    num5Field.requestFocus();
                    EditTextUtils.moveCursorToEnd(num5Field);
                }
            }
        });

    }

    /**
     * Stops call-state callbacks with LISTEN_NONE, so the listener no longer calls finish() on
     * this destroyed instance.
     */
    @Override
    public void onDestroy() {
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        finish();
        super.onDestroy();

    }
    /**
     * Inner class, so it can call the enclosing activity's finish(). RINGING and OFFHOOK close the
     * screen, and IDLE is ignored.
     */
    public class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                // The idle state, reported once a call ends, leaves the screen as it is.
                case TelephonyManager.CALL_STATE_IDLE:

                    break;
                // OFFHOOK covers both answered incoming calls and outgoing calls.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    finish();

                    break;
                // Finishing here sets isFinishing(), so the onPause that follows does not also
                // launch the home screen over the call.
                case TelephonyManager.CALL_STATE_RINGING:
                    finish();

                    break;
            }
        }
    }

    /**
     * Consumes home, back and menu presses. For any other key it returns false without calling the
     * superclass, so the activity's default key-down handling is skipped.
     */
    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        if (key == KeyEvent.KEYCODE_HOME) {
            return true;
        } else if (key == KeyEvent.KEYCODE_BACK){
            // Back is consumed here as well as in dispatchKeyEvent; this log shows when a back
            // press reaches this point.
            Log.d("Back","ok");
            return true;
        }else if(key == KeyEvent.KEYCODE_MENU){
            return true;
        }
        return false;
    }

    /**
     * Any pause while the activity is not already finishing ends it and starts the home screen, so
     * switching away leaves no half-filled recovery screen to return to.
     */
    @Override
    public void onPause() {

        // Paths that call finish() themselves (cancel, a successful OK, a call-state change)
        // arrive here with isFinishing() true and skip this block.
        if (!isFinishing()) {
            finish();
            // Send the user to the home screen, unless this screen finished itself to open another
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            // FLAG_ACTIVITY_NEW_TASK lets the home intent start in its own task, apart from this
            // activity's task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(i);
        }

        super.onPause();
    }

    /**
     * Nothing is restored on resume; the fields keep whatever text their views already hold.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * No extra setup on start; the call-state listener stays registered from onCreate until
     * onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only logs after the superclass call; by this point onPause has already finished the activity
     * or sent the user home.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d("onpause", "ok");
    }
}
