/*
 * Helpers for adding digits to an EditText and keeping its cursor at the end.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

public final class EditTextUtils {

    /**
     * Appends the digit to the field's text.
     */
    public static void appendText(Editable text, String digit, EditText field) {
        text.append(digit);
    }

    public static void moveCursorToEnd(EditText field) {
        // A selection at the text length puts the cursor after the last character.
        field.setSelection(field.getText().length());
    }
}
