/*
 * Holds the lost-pattern dialog, which shows a fixed title and message with a single OK button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.dorvetor.lovelockscreen.R;

public final class DialogManager {

    /**
     * Tells how a lost pattern is recovered with the numbers called lately.
     */
    public static class LostPassDialog {
        public final Context context;

        public LostPassDialog(Context context) {
            this.context = context;
        }

        public AlertDialog show() {
            // A null listener on the OK button just dismisses the dialog; show() displays it and
            // returns it to the caller.
            return new AlertDialog.Builder(context)
                    .setTitle(R.string.lostpass_title)
                    .setMessage(R.string.lostpass_message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }
}
