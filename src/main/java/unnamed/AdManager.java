package unnamed;

/**
 * The app's ad step: one AdManager whose AdLoader requests an interstitial when it is made.
 */
public class AdManager {
    public static AdManager instance;
    /**
     * Each AdManager made starts its own ad request through a new AdLoader.
     */
    public AdLoader adLoader = new AdLoader();
    public boolean closed;
    public AdListener listener;

    public interface AdListener {
        void onAdClosed();
    }

    /**
     * Used when no ad is loaded: the ad counts as closed and a listener is told so.
     */
    public void skipAd() {
        // Set before the listener runs, so the listener already sees closed as true.
        closed = true;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
