package unnamed;

import android.os.IBinder;

/** Stand-in for the ads SDK's unified native ad listener binder stub. */
public abstract class UnifiedNativeAdListenerStub extends BinderStub implements IPublisherAdViewListener {
    public UnifiedNativeAdListenerStub() {
        super("unnamed.IPublisherAdViewListener");
    }

    public static IPublisherAdViewListener asInterface(IBinder binder) {
        // A remote binder gives null here; generated AIDL stubs return a proxy.
        return binder == null ? null : (IPublisherAdViewListener) binder.queryLocalInterface("unnamed.IPublisherAdViewListener");
    }

    public abstract void onNativeAdLoaded(RemoteNativeAd nativeAd);
}
