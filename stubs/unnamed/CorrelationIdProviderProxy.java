package unnamed;

import android.os.IBinder;

/** Stand-in for the ads SDK's correlation id provider proxy over a remote binder. */
public final class CorrelationIdProviderProxy extends BaseBinderProxy implements RemoteCorrelationIdProvider {
    public CorrelationIdProviderProxy(IBinder remote) {
        super(remote, "unnamed.RemoteCorrelationIdProvider");
    }
}
