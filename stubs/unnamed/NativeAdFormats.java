package unnamed;

/** Stand-in for the ads SDK's native ad formats. */
public final class NativeAdFormats {
    public interface OnLoadedListener {
        void onLoaded(NativeAdWrapper ad);
    }
}
