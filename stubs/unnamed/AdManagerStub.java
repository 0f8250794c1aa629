package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.ads.zztx;
import com.google.android.gms.internal.ads.zzwq;
import com.google.android.gms.internal.ads.zzyc;

/** Stand-in for the ads SDK's ad manager binder stub: the calls an ad manager serves. */
public abstract class AdManagerStub extends BinderStub {
    public AdManagerStub() {
        super("unnamed.IAdManager");
    }

    public abstract Bundle createBundle();

    public abstract boolean loadAd(zztp request);

    public abstract void pause();

    public abstract void showInterstitial();

    public abstract void destroy();

    public abstract void resume();

    public abstract boolean isLoading();

    public abstract String getAdUnitId();

    public abstract boolean isReady();

    public abstract String getMediationAdapterClassName();

    public abstract IAdSizeHandle getAdSize();

    public abstract void setAdSizeParcel(zztw adSize);

    public abstract IAdResponseListener getAdapterResponseInfo();

    public abstract void setAdListener(IAdListener listener);

    public abstract zztw getAdInfo();

    public abstract IAdListener getAdListener();

    public abstract void setAdRequestParcel(zztx request);

    public abstract void setAdErrorListener(IAdResponseListener listener);

    public abstract void setPlayStoreListener(IPlayStoreListener listener);

    public abstract void setAdRequestListener(IAdRequestListener listener);

    public abstract void setVideoOptions(zzyc options);

    public abstract void setAppEventListener(IAppEventListener listener);

    public abstract void setRewardListener(IRewardListener listener);

    public abstract void setInAppPurchaseListener(IInAppPurchaseListener listener, String str);

    public abstract void setCorrelator(ICorrelator correlator);

    public abstract void setManualImpressionsEnabled(boolean enabled);

    public abstract void setImmersiveMode(boolean enabled);

    public abstract void setFullScreenContentListener(IFullScreenContentListener listener);

    public abstract IVideoController getVideoController();

    public abstract void setMediationTag(String tag);

    public abstract String getMediationAdapterName();

    public abstract void setUserId(String userId);

    public abstract void onActivityStop();

    public abstract void onActivityResume();

    public abstract void setAdTargetingParcel(zzwq targeting);

    public abstract void setSignalsListener(ISignalsListener listener);
}
