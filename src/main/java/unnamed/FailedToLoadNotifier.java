/*
 * Runnable that reports a failed load with error code 1 to the loader's ad listener, if one is
 * set. A failing remote call is logged instead of thrown, and with no listener the runnable does
 * nothing.
 */
package unnamed;

import android.os.RemoteException;

public final class FailedToLoadNotifier implements Runnable {
    public final LiteAdManager loader;

    public FailedToLoadNotifier(LiteAdManager loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        IAdListener listener = this.loader.adListener;
        if (listener != null) {
            try {
                listener.onAdFailedToLoad(1);
            } catch (RemoteException e) {
                CommonUtils.logError("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
