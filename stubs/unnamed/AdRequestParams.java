package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's ad request parameters. */
public interface AdRequestParams extends IInterface {}
