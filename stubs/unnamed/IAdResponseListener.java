package unnamed;

/** Stand-in for the ads SDK's ad response listener. */
public interface IAdResponseListener {
}
