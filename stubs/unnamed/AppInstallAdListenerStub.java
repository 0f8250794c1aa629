package unnamed;

import android.os.IBinder;

/** Stand-in for the ads SDK's AppInstallAdListenerStub: finds the listener that a binder of this process carries. */
public final class AppInstallAdListenerStub {
    /**
     * Gives null for a binder of another process, where AIDL asInterface wraps it in a proxy.
     */
    public static IAdViewListener asInterface(IBinder binder) {
        return binder == null ? null : (IAdViewListener) binder.queryLocalInterface("unnamed.IAdViewListener");
    }
}
