package unnamed;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.zzafj;
import com.google.android.gms.internal.ads.zztw;

/**
 * Stand-in for the ads SDK's ad loader builder as its binder stub serves it: IAdLoaderBuilder and
 * the calls that its proxy does not make.
 */
public interface RemoteAdLoaderBuilder extends IAdLoaderBuilder {
    void setCorrelationIdProvider(RemoteCorrelationIdProvider provider);

    void setPublisherAdViewListener(IPublisherAdViewListener listener, zztw adSize);

    void setPublisherAdViewOptions(PublisherAdViewOptions options);

    void setInstreamAdConfiguration(zzafj configuration);

    void setInstreamAdListener(IInstreamAdListener listener);
}
