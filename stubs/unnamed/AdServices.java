package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/** Stand-in for the ads SDK's service registry; the ad overlay screen is not rebuilt. */
public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final OverlayPresenter overlayPresenter = new OverlayPresenter();

    public static class OverlayPresenter {
        public void show(Context context, AdOverlayInfoParcel overlayInfo, boolean fromAdapter) {
        }
    }
}
