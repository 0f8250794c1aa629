package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's unified native ad. */
public interface RemoteNativeAd extends IInterface {}
