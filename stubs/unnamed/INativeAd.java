package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's native ad. */
public interface INativeAd extends IInterface {}
