package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's remote ad loader. */
public interface IAdLoader extends IInterface {}
