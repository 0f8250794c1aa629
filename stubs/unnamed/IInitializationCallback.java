package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's initialization callback. */
public interface IInitializationCallback extends IInterface {}
