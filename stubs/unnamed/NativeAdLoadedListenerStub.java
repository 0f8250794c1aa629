package unnamed;

/** Stand-in for the ads SDK's native ad loaded listener binder stub. */
public abstract class NativeAdLoadedListenerStub extends BinderStub implements INativeAdLoadedListener {
    public NativeAdLoadedListenerStub() {
        super("unnamed.INativeAdLoadedListener");
    }

    public abstract void onAdEvent(INativeAd ad);
}
