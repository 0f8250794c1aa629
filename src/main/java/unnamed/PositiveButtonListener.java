/*
 * Dialog button listener that runs the shared DialogActions' positive action, whichever button
 * index it reports.
 */
package unnamed;

import android.content.DialogInterface;

public class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final DialogActions actions;

    public PositiveButtonListener(DialogActions actions) {
        this.actions = actions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        actions.positiveAction.run();
    }
}
