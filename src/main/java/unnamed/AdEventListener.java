/*
 * Declares a Binder-capable listener, since it extends IInterface, that receives ad lifecycle,
 * video, reward, size, error and web view callbacks, some carrying no data and others an int code,
 * strings, a Bundle or a model object.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzaqd;

public interface AdEventListener extends IInterface {
    void onPairReceived(String first, String second);

    void onMessage(String message);

    void onStateCode(int code);

    void onSizeChanged(AdSizeInfo sizeInfo);

    void onErrorCode(int code);

    void onExtrasReceived(Bundle extras);

    void onVideoStarted();

    void onVideoPaused();

    void onRewardVideoEnded();

    void onRewardEarned();

    /**
     * Receives a reward item object, unlike onRewardEarned, which carries no data.
     */
    void onRewardItem(zzaqd rewardItem);

    void onDestroyed();

    void onAdLoaded();

    void onAdFailed();

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdImpression();

    /**
     * Hands over a WebViewHost together with a name string.
     */
    void onWebViewReady(WebViewHost host, String name);

    void onRequestParams(AdRequestParams params);
}
