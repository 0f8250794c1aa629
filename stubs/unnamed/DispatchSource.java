package unnamed;

/** Stand-in for the ads SDK's dispatch source: the delegate that does the dispatching. */
public class DispatchSource {
    public Delegate delegate;

    public interface Delegate {
        void dispatch();
    }
}
