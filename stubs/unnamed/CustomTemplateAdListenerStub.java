package unnamed;

import android.os.IBinder;

/** Stand-in for the ads SDK's CustomTemplateAdListenerStub: finds the listener that a binder of this process carries. */
public final class CustomTemplateAdListenerStub {
    /**
     * Gives null for a binder of another process, where AIDL asInterface wraps it in a proxy.
     */
    public static INativeAdLoadedListener asInterface(IBinder binder) {
        return binder == null ? null : (INativeAdLoadedListener) binder.queryLocalInterface("unnamed.INativeAdLoadedListener");
    }
}
