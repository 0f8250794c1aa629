package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Stand-in for the ads SDK's ad listener proxy over a remote binder. */
public final class AdListenerProxy extends BaseBinderProxy implements IAdListener {
    public AdListenerProxy(IBinder remote) {
        super(remote, "unnamed.IAdListener");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Parcel data = obtainData();
        data.writeInt(errorCode);
        transact(1, data);
    }
}
