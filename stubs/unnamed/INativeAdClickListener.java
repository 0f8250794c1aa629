package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's native ad click listener. */
public interface INativeAdClickListener extends IInterface {}
