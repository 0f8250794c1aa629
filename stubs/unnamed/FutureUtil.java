package unnamed;

import java.util.concurrent.Future;

/** Stand-in for the ads SDK's future helpers; its bookkeeping of pending futures is not rebuilt. */
public final class FutureUtil {
    public static void track(Future<?> future) {
    }
}
