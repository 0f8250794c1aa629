/*
 * Base class for Binder-side implementations of IInitializationCallback.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InitializationCallbackStub extends BinderStub implements IInitializationCallback {
    /**
     * Returns null for a null binder, the local object when the binder lives in this process, and
     * otherwise an InitializationCallbackProxy that forwards calls across processes.
     */
    public static IInitializationCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        if (queryLocalInterface instanceof IInitializationCallback) {
            return (IInitializationCallback) queryLocalInterface;
        }
        return new InitializationCallbackProxy(iBinder);
    }

    protected InitializationCallbackStub() {
        super(null);
    }
}
