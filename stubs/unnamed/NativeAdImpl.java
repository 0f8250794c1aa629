package unnamed;

/** Stand-in for the ads SDK's native ad, wrapping its remote side. */
public class NativeAdImpl {
    public final INativeAd nativeAd;

    public NativeAdImpl(INativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
