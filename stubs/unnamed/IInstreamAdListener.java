package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's instream ad listener. */
public interface IInstreamAdListener extends IInterface {}
