package unnamed;

import android.os.IInterface;

/** Stand-in for the ads SDK's web view host. */
public interface WebViewHost extends IInterface {}
