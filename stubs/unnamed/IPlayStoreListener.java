package unnamed;

/** Stand-in for the ads SDK's Play Store listener. */
public interface IPlayStoreListener {
}
