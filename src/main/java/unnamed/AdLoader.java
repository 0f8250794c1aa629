/*
 * Requests an interstitial on construction; isLoaded reports whether it has loaded.
 */
package unnamed;

import com.google.android.gms.ads.InterstitialAd;

public class AdLoader {
    public final InterstitialAd ad = new InterstitialAd();

    public AdLoader() {
        ad.loadAd();
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }
}
