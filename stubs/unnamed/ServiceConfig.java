package unnamed;

/** Stand-in for the measurement SDK's service configuration. */
public class ServiceConfig {
}
