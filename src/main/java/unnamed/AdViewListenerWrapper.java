/*
 * Adapts a native-ad-loaded Binder callback to the mediation adapter's listener: the incoming
 * INativeAd is wrapped in NativeAdImpl and reported through the adapter's proxy.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdViewListenerWrapper extends NativeAdLoadedListenerStub {
    public final NativeAdBase.LoadedListener adapterListener;

    public AdViewListenerWrapper(NativeAdBase.LoadedListener listener) {
        this.adapterListener = listener;
    }

    @Override
    public final void onAdEvent(INativeAd ad) {
        NativeAdImpl nativeAd = new NativeAdImpl(ad);
        // The cast requires the listener to be an AbstractAdViewAdapter.e, or a ClassCastException
        // is thrown.
        AbstractAdViewAdapter.e listener = (AbstractAdViewAdapter.e) this.adapterListener;
        ((NativeMediationListenerProxy) listener.c).onNativeAdLoaded(listener.b, new AbstractAdViewAdapter.a(nativeAd));
    }
}
