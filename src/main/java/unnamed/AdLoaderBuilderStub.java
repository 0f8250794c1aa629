/*
 * Receives Binder transactions for the ad loader builder interface and turns each transaction code
 * into a call on one of the abstract builder methods that a subclass supplies. Codes 1 through 10,
 * 13 and 14 are handled, and any other code returns false to report it as not handled. Each
 * handled code reads its arguments from the incoming parcel in a fixed order, calls the matching
 * method, and writes a no-exception header to the reply. Only code 1 also writes a result, which
 * is the loader binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.zzaai;
import com.google.android.gms.internal.ads.zzafj;
import com.google.android.gms.internal.ads.zztw;

public abstract class AdLoaderBuilderStub extends BinderStub implements RemoteAdLoaderBuilder {
    public AdLoaderBuilderStub() {
        // The descriptor passed to the base stub names the remote interface that this stub answers
        // for.
        super("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 1:
                IAdLoader adLoader = getAdLoader();
                // The no-exception header goes before the binder because the caller reads the
                // header first and only then reads the loader.
                reply.writeNoException();
                ParcelWriter.writeBinder(reply, adLoader);
                return true;
            case 2: {
                IAdListener adListener = null;
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    // A null binder leaves the listener null. If the binder lives in this process,
                    // queryLocalInterface returns the real listener and it is used directly.
                    // Otherwise the binder is wrapped in a proxy that carries the calls across
                    // processes.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
                    adListener = localInterface instanceof IAdListener ? (IAdListener) localInterface : new AdListenerProxy(binder);
                }
                setAdListener(adListener);
                reply.writeNoException();
                return true;
            }
            case 3:
                setAdViewListener(AppInstallAdListenerStub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 4:
                setAdClickListener(ContentAdListenerStub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 5:
                // Arguments are read in parcel order, the string first and then two binders, so
                // the sender must write them in that same sequence.
                addNativeAdListeners(parcel.readString(), CustomTemplateAdListenerStub.asInterface(parcel.readStrongBinder()), CustomClickListenerStub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 6:
                // The options object is rebuilt from the parcel with its type's CREATOR before the
                // setter runs.
                setNativeAdOptions(ParcelWriter.createFromParcel(parcel, zzaai.CREATOR));
                reply.writeNoException();
                return true;
            case 7: {
                RemoteCorrelationIdProvider correlationIdProvider = null;
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                    correlationIdProvider = localInterface instanceof RemoteCorrelationIdProvider ? (RemoteCorrelationIdProvider) localInterface : new CorrelationIdProviderProxy(binder);
                }
                setCorrelationIdProvider(correlationIdProvider);
                reply.writeNoException();
                return true;
            }
            case 8:
                setPublisherAdViewListener(PublisherAdViewListenerStub.asInterface(parcel.readStrongBinder()), ParcelWriter.createFromParcel(parcel, zztw.CREATOR));
                reply.writeNoException();
                return true;
            case 9:
                setPublisherAdViewOptions(ParcelWriter.createFromParcel(parcel, PublisherAdViewOptions.CREATOR));
                reply.writeNoException();
                return true;
            case 10:
                // This overload shares the options setter's name but receives the unified native
                // ad listener read from the binder.
                setPublisherAdViewOptions(UnifiedNativeAdListenerStub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                return true;
            // The default branch sits before codes 13 and 14, but switch order has no effect here.
            // Codes 11, 12 and any other unlisted value return false without touching the reply.
            default:
                return false;
            case 13:
                setInstreamAdConfiguration(ParcelWriter.createFromParcel(parcel, zzafj.CREATOR));
                reply.writeNoException();
                return true;
            case 14:
                setInstreamAdListener(InstreamAdListenerStub.asInterface(parcel.readStrongBinder()));
                reply.writeNoException();
                return true;
        }
    }
}
