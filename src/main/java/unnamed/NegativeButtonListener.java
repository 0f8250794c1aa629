/*
 * Dialog button listener that runs the shared DialogActions' negative action, whichever button
 * index it reports.
 */
package unnamed;

import android.content.DialogInterface;

public class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final DialogActions actions;

    public NegativeButtonListener(DialogActions actions) {
        this.actions = actions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        actions.negativeAction.run();
    }
}
