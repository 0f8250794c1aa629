/*
 * Ad manager whose loadAd never loads anything. It logs that the lightweight SDK needs current
 * Google Play services, posts a FailedToLoadNotifier to the main-thread handler, and returns
 * false. The only state it keeps is the listener given to setAdListener, and the notifier receives
 * this instance. Every other method does nothing or returns null, false or an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.ads.zztx;
import com.google.android.gms.internal.ads.zzwq;
import com.google.android.gms.internal.ads.zzyc;

public final class LiteAdManager extends AdManagerStub {
    /**
     * Public because getAdListener returns null and never exposes this value.
     */
    public IAdListener adListener;

    @Override
    public final Bundle createBundle() {
        // Returns a fresh empty Bundle on each call, never null.
        return new Bundle();
    }

    @Override
    public final boolean loadAd(zztp request) {
        CommonUtils.logMessage("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The notifier is posted rather than run inline, so it runs on the main-thread handler
        // after loadAd has already returned false.
        MainThread.handler.post(new FailedToLoadNotifier(this));
        // false tells the caller that no request was started.
        return false;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void showInterstitial() {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final boolean isLoading() {
        // Always false, because no load is ever started.
        return false;
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final boolean isReady() {
        // Nothing is ever loaded, so this is never ready.
        return false;
    }

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final IAdSizeHandle getAdSize() {
        return null;
    }

    @Override
    public final void setAdSizeParcel(zztw adSize) {
    }

    @Override
    public final IAdResponseListener getAdapterResponseInfo() {
        return null;
    }

    @Override
    public final void setAdListener(IAdListener listener) {
        this.adListener = listener;
    }

    @Override
    public final zztw getAdInfo() {
        return null;
    }

    @Override
    public final IAdListener getAdListener() {
        // Returns null even after setAdListener; the listener is held only in the adListener
        // field.
        return null;
    }

    @Override
    public final void setAdRequestParcel(zztx request) {
    }

    @Override
    public final void setAdErrorListener(IAdResponseListener listener) {
    }

    @Override
    public final void setPlayStoreListener(IPlayStoreListener listener) {
    }

    @Override
    public final void setAdRequestListener(IAdRequestListener listener) {
    }

    @Override
    public final void setVideoOptions(zzyc options) {
    }

    @Override
    public final void setAppEventListener(IAppEventListener listener) {
    }

    @Override
    public final void setRewardListener(IRewardListener listener) {
    }

    @Override
    public final void setInAppPurchaseListener(IInAppPurchaseListener listener, String str) {
    }

    @Override
    public final void setCorrelator(ICorrelator correlator) {
    }

    @Override
    public final void setManualImpressionsEnabled(boolean z) {
    }

    @Override
    public final void setImmersiveMode(boolean z) {
    }

    @Override
    public final void setFullScreenContentListener(IFullScreenContentListener listener) {
    }

    @Override
    public final IVideoController getVideoController() {
        return null;
    }

    @Override
    public final void setMediationTag(String str) {
    }

    @Override
    public final String getMediationAdapterName() {
        return null;
    }

    @Override
    public final void setUserId(String str) {
    }

    @Override
    public final void onActivityStop() {
    }

    @Override
    public final void onActivityResume() {
    }

    @Override
    public final void setAdTargetingParcel(zzwq targeting) {
    }

    @Override
    public final void setSignalsListener(ISignalsListener listener) {
    }
}
