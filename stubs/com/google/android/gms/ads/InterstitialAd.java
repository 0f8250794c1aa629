package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.zztp;

import unnamed.LiteAdManager;

/**
 * Stand-in for the Mobile Ads interstitial, over the first commit's LiteAdManager, which never
 * loads an ad: load asks it to load, show asks it to show, and the ad is loaded when it is ready.
 */
public final class InterstitialAd {
    public final LiteAdManager manager = new LiteAdManager();

    /**
     * Takes no AdRequest argument, unlike the SDK's loadAd.
     */
    public void loadAd() {
        manager.loadAd(new zztp());
    }

    public boolean isLoaded() {
        return manager.isReady();
    }

    public void show() {
        manager.showInterstitial();
    }
}
