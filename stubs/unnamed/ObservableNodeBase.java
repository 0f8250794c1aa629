package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the binding library's observable base: the listeners told of each change. */
public class ObservableNodeBase<T> implements ObservableNode<T> {
    public final List<ChangeListener> listeners = new ArrayList<>();
}
