/*
 * Runnable that asks the shared overlay presenter in AdServices.instance to show the given overlay
 * info. It passes the adapter's a field and true as the other arguments.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzalz;

public final class OverlayLauncher implements Runnable {
    public final zzalz adapter;
    public final AdOverlayInfoParcel overlayInfo;

    public OverlayLauncher(zzalz adapter, AdOverlayInfoParcel overlayInfo) {
        this.adapter = adapter;
        this.overlayInfo = overlayInfo;
    }

    @Override
    public final void run() {
        AdServices.instance.overlayPresenter.show(this.adapter.a, this.overlayInfo, true);
    }
}
