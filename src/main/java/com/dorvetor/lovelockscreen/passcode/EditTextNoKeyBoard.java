/*
 * An EditText that reports it is not a text editor, so the system does not treat it as a target
 * for the soft keyboard, while it can still hold and show text.
 */
package com.dorvetor.lovelockscreen.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextNoKeyBoard extends EditText {

    public EditTextNoKeyBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EditTextNoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextNoKeyBoard(Context context) {
        super(context);
    }

    @Override
    public boolean  onCheckIsTextEditor()  {
        return   false ;
    }
}
