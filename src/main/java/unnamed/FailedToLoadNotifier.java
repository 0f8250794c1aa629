package unnamed;

import android.os.RemoteException;

public final class FailedToLoadNotifier implements Runnable {
    public final AdLoaderState loader;

    public FailedToLoadNotifier(AdLoaderState loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        RemoteAdListener listener = this.loader.adListener;
        if (listener != null) {
            try {
                listener.onAdFailedToLoad(1);
            } catch (RemoteException e) {
                AdLog.logError("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
