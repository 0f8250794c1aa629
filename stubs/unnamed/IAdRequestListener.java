package unnamed;

/** Stand-in for the ads SDK's ad request listener. */
public interface IAdRequestListener {
}
