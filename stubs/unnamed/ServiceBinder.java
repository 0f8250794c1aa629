package unnamed;

/** Stand-in for the measurement SDK's service binder. */
public interface ServiceBinder {
}
