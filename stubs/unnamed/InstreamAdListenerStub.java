package unnamed;

import android.os.IBinder;

/** Stand-in for the ads SDK's InstreamAdListenerStub: finds the listener that a binder of this process carries. */
public final class InstreamAdListenerStub {
    public static IInstreamAdListener asInterface(IBinder binder) {
        // A remote binder gives null here; generated AIDL stubs return a proxy.
        return binder == null ? null : (IInstreamAdListener) binder.queryLocalInterface("unnamed.IInstreamAdListener");
    }
}
