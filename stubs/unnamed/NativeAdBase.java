package unnamed;

/** Stand-in for the ads SDK's native ad base. */
public class NativeAdBase {
    public interface LoadedListener {
    }
}
