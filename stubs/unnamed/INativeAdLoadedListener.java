package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's native ad loaded listener. */
public interface INativeAdLoadedListener extends IInterface {}
