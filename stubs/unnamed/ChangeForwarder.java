package unnamed;

import java.util.Collection;

/** Stand-in for the binding library's change forwarder. */
public interface ChangeForwarder {
    void forward(ObservableNode<?> target, Collection<Object> visited);
}
