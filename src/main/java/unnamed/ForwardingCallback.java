/*
 * Receives native-ad-loaded callbacks and passes each ad, wrapped in a NativeAdWrapper, to the
 * supplied on-loaded listener.
 */
package unnamed;

public final class ForwardingCallback extends UnifiedNativeAdListenerStub {
    public final NativeAdFormats.OnLoadedListener listener;

    public ForwardingCallback(NativeAdFormats.OnLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onNativeAdLoaded(RemoteNativeAd nativeAd) {
        this.listener.onLoaded(new NativeAdWrapper(nativeAd));
    }
}
