package unnamed;

/** Stand-in for the ads SDK's ad size handle. */
public interface IAdSizeHandle {
}
