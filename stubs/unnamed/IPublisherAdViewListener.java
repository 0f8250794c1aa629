package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's publisher ad view listener. */
public interface IPublisherAdViewListener extends IInterface {}
