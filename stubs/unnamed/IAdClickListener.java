package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's ad click listener. */
public interface IAdClickListener extends IInterface {}
