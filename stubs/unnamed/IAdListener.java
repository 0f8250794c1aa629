package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the ads SDK's ad listener. */
public interface IAdListener extends IInterface {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
