package unnamed;

/** Stand-in for the binding library's observable value. */
public interface ObservableNode<T> {
}
