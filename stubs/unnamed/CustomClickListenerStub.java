package unnamed;

import android.os.IBinder;

/** Stand-in for the ads SDK's CustomClickListenerStub: finds the listener that a binder of this process carries. */
public final class CustomClickListenerStub {
    /**
     * Gives null for a binder of another process, where AIDL asInterface wraps it in a proxy.
     */
    public static INativeAdClickListener asInterface(IBinder binder) {
        return binder == null ? null : (INativeAdClickListener) binder.queryLocalInterface("unnamed.INativeAdClickListener");
    }
}
