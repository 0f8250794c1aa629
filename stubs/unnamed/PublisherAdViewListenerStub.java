package unnamed;

import android.os.IBinder;

/** Stand-in for the ads SDK's PublisherAdViewListenerStub: finds the listener that a binder of this process carries. */
public final class PublisherAdViewListenerStub {
    public static IPublisherAdViewListener asInterface(IBinder binder) {
        // A remote binder gives null here; generated AIDL stubs return a proxy.
        return binder == null ? null : (IPublisherAdViewListener) binder.queryLocalInterface("unnamed.IPublisherAdViewListener");
    }
}
