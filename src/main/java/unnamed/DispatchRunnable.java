/*
 * Runnable that, when run, calls dispatch on its DispatchSource's delegate.
 */
package unnamed;

public final class DispatchRunnable implements SafeRunnable {
    public final DispatchSource source;

    public DispatchRunnable(DispatchSource source) {
        this.source = source;
    }

    @Override
    public final void run() {
        this.source.delegate.dispatch();
    }
}
