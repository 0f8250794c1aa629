package unnamed;

/** Stand-in for the ads SDK's full screen content listener. */
public interface IFullScreenContentListener {
}
