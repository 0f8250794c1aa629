package unnamed;

/** Stand-in for the ads SDK's in-app purchase listener. */
public interface IInAppPurchaseListener {
}
