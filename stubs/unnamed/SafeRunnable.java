package unnamed;

/** Stand-in for the ads SDK's runnable type. */
public interface SafeRunnable extends Runnable {
}
