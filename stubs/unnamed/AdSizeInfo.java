package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's ad size info. */
public interface AdSizeInfo extends IInterface {}
