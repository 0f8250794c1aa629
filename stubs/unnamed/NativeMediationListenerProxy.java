package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;

/** Stand-in for the ads SDK's mediation native listener: it keeps the last ad loaded. */
public class NativeMediationListenerProxy {
    public AbstractAdViewAdapter.a loaded;

    public void onNativeAdLoaded(AbstractAdViewAdapter adapter, AbstractAdViewAdapter.a mapper) {
        loaded = mapper;
    }
}
