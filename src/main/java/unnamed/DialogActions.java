package unnamed;

/**
 * The actions that a dialog's two buttons run.
 */
public class DialogActions {
    /**
     * The button listeners run these without a null check, so both must be set before a click.
     */
    public Runnable positiveAction;
    public Runnable negativeAction;
}
