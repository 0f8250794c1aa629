package unnamed;

import java.util.Collection;

/** Stand-in for the binding library's change listener. */
public interface ChangeListener {
    void onChanged(ObservableNode<?> target, ChangeEvent event, Collection<Object> visited);
}
