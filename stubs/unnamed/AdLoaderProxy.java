package unnamed;

import android.os.IBinder;

/** Stand-in for the ads SDK's ad loader proxy over a remote binder. */
public final class AdLoaderProxy extends BaseBinderProxy implements IAdLoader {
    public AdLoaderProxy(IBinder remote) {
        super(remote, "unnamed.IAdLoader");
    }
}
