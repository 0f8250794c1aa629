package unnamed;

import android.os.IBinder;

/** Stand-in for the ads SDK's ContentAdListenerStub: finds the listener that a binder of this process carries. */
public final class ContentAdListenerStub {
    /**
     * Gives null for a binder of another process, where AIDL asInterface wraps it in a proxy.
     */
    public static IAdClickListener asInterface(IBinder binder) {
        return binder == null ? null : (IAdClickListener) binder.queryLocalInterface("unnamed.IAdClickListener");
    }
}
