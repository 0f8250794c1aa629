package unnamed;

/** Stand-in for the ads SDK's app event listener. */
public interface IAppEventListener {
}
