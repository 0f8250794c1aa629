/*
 * Binder proxy for the initialization callback interface, built on the base proxy with that
 * interface's descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class InitializationCallbackProxy extends BaseBinderProxy implements IInitializationCallback {
    public InitializationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }
}
