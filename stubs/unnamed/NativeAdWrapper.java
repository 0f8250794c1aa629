package unnamed;

/** Stand-in for the ads SDK's unified native ad, wrapping its remote side. */
public class NativeAdWrapper {
    public final RemoteNativeAd nativeAd;

    public NativeAdWrapper(RemoteNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
