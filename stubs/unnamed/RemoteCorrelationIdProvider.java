package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's correlation id provider. */
public interface RemoteCorrelationIdProvider extends IInterface {}
