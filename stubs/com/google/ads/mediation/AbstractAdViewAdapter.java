package com.google.ads.mediation;

import unnamed.NativeAdBase;
import unnamed.NativeAdImpl;

/** Stand-in for the ads SDK's mediation adapter: its native ad listener and ad mapper. */
public class AbstractAdViewAdapter {

    public static class e implements NativeAdBase.LoadedListener {
        public AbstractAdViewAdapter b;
        public Object c;
    }

    public static class a {
        public final NativeAdImpl nativeAd;

        public a(NativeAdImpl nativeAd) {
            this.nativeAd = nativeAd;
        }
    }
}
