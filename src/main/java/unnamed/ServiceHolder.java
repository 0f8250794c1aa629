/*
 * Final ServiceBinder implementation constructed from a ServiceConfig argument.
 */
package unnamed;

public final class ServiceHolder implements ServiceBinder {
    public ServiceHolder(ServiceConfig serviceConfig) {
    }
}
