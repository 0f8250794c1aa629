package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzaai;

/** Stand-in for the ads SDK's ad loader builder interface, as its proxy calls it. */
public interface IAdLoaderBuilder extends IInterface {
    IAdLoader getAdLoader();

    void setAdListener(IAdListener listener);

    void setAdViewListener(IAdViewListener listener);

    void setAdClickListener(IAdClickListener listener);

    void addNativeAdListeners(String name, INativeAdLoadedListener loadedListener, INativeAdClickListener clickListener);

    void setNativeAdOptions(zzaai options);

    void setPublisherAdViewOptions(IPublisherAdViewListener listener);
}
