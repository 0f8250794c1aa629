/*
 * Client-side Binder proxy for the IAdLoaderBuilder interface. Each method packs its arguments
 * into a data Parcel from obtainData and sends it with a fixed transaction code: 1 to 6, then 10.
 * Only getAdLoader reads a reply, turning the returned binder into an IAdLoader; the setters call
 * transact, and no result is read in this class. The order of writes in each Parcel must match the
 * order in which the remote side reads them.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaai;

public final class AdLoaderBuilderProxy extends BaseBinderProxy implements IAdLoaderBuilder {
    public AdLoaderBuilderProxy(IBinder iBinder) {
        // Descriptor passed to BaseBinderProxy, naming the remote interface this proxy calls.
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    @Override
    public final IAdLoader getAdLoader() {
        IAdLoader adLoader;
        Parcel parcel = transactForReply(1, obtainData());
        IBinder readStrongBinder = parcel.readStrongBinder();
        // A null binder in the reply gives a null loader instead of a proxy.
        if (readStrongBinder == null) {
            adLoader = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoader");
            // When the binder lives in this process, queryLocalInterface returns the real object
            // and it is used directly; otherwise calls go through a new AdLoaderProxy.
            adLoader = queryLocalInterface instanceof IAdLoader ? (IAdLoader) queryLocalInterface : new AdLoaderProxy(readStrongBinder);
        }
        // The reply is recycled only after the binder has been read from it.
        parcel.recycle();
        return adLoader;
    }

    @Override
    public final void setAdListener(IAdListener listener) {
        Parcel parcel = obtainData();
        ParcelWriter.writeBinder(parcel, listener);
        transact(2, parcel);
    }

    @Override
    public final void setAdViewListener(IAdViewListener listener) {
        Parcel parcel = obtainData();
        ParcelWriter.writeBinder(parcel, listener);
        transact(3, parcel);
    }

    @Override
    public final void setAdClickListener(IAdClickListener listener) {
        Parcel parcel = obtainData();
        ParcelWriter.writeBinder(parcel, listener);
        transact(4, parcel);
    }

    @Override
    public final void addNativeAdListeners(String str, INativeAdLoadedListener loadedListener, INativeAdClickListener clickListener) {
        Parcel parcel = obtainData();
        // The string is written first, then the two binders, matching the reader's expected order.
        parcel.writeString(str);
        ParcelWriter.writeBinder(parcel, loadedListener);
        ParcelWriter.writeBinder(parcel, clickListener);
        transact(5, parcel);
    }

    @Override
    public final void setNativeAdOptions(zzaai options) {
        Parcel parcel = obtainData();
        ParcelWriter.writeParcelable(parcel, options);
        transact(6, parcel);
    }

    @Override
    public final void setPublisherAdViewOptions(IPublisherAdViewListener listener) {
        Parcel parcel = obtainData();
        ParcelWriter.writeBinder(parcel, listener);
        // Codes 7 to 9 are unused here; each code must match the remote side, not this class's
        // method order.
        transact(10, parcel);
    }
}
