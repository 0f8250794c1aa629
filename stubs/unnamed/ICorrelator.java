package unnamed;

/** Stand-in for the ads SDK's correlator. */
public interface ICorrelator {
}
