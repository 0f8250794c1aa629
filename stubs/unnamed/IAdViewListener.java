package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's ad view listener. */
public interface IAdViewListener extends IInterface {}
