/*
 * Groups change listeners under caller-chosen keys so that a whole group can later be detached
 * from the nodes it watches. Each addListener call creates one listener, attaches it to the target
 * node's listener list and records the pair under the key. removeListeners detaches every listener
 * recorded under a key. When a watched node reports a change, the listener finds its own key, adds
 * that key to the visited collection and hands the node to the shared forwarder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ListenerRegistry<T> {
    public Hashtable<T, List<ListenerEntry>> listenersByKey = new Hashtable<>();
    public ChangeForwarder forwarder = null;

    public ListenerRegistry(ChangeForwarder forwarder) {
        this.forwarder = forwarder;
    }

    public static class ListenerEntry {
        public ChangeListener listener = null;
        public ObservableNode<?> target = null;

        public ListenerEntry() {}
    }

    public void addListener(ObservableNode<?> target, T key) {
        // A null target or key is ignored. Adding the same pair twice creates two separate
        // listeners.
        if (target == null || key == null) {
            return;
        }

        List<ListenerEntry> list;
        if (this.listenersByKey.containsKey(key)) {
            list = this.listenersByKey.get(key);
        } else {
            list = new ArrayList<>();
            this.listenersByKey.put(key, list);
        }

        ChangeListener l = new ChangeListener() {
            @Override
            public void onChanged(ObservableNode<?> target, ChangeEvent event, Collection<Object> visited) {
                // Stops re-entry when this listener is already in the visited collection passed
                // along the change chain.
                if (visited.contains(this)) {
                    return;
                }

                // Find the key this listener was registered under.
                T foundKey = null;
                // The search scans every list in the map, so its cost grows with the number of
                // registered listeners.
                Iterator<Map.Entry<T, List<ListenerEntry>>> iterator = ListenerRegistry.this.listenersByKey.entrySet().iterator();
                search:
                while (iterator.hasNext()) {
                    Map.Entry<T, List<ListenerEntry>> entry = iterator.next();
                    for (ListenerEntry entryInList : entry.getValue()) {
                        if (entryInList.listener != null && entryInList.listener.equals(this)) {
                            foundKey = entry.getKey();
                            break search;
                        }
                    }
                }

                // Nothing is forwarded when no forwarder is set or when this listener is no longer
                // recorded under any key.
                if (foundKey != null && ListenerRegistry.this.forwarder != null) {
                    visited.add(foundKey);
                    ListenerRegistry.this.forwarder.forward(target, visited);
                }
            }
        };

        ListenerEntry newListener = new ListenerEntry();
        newListener.target = target;
        newListener.listener = l;
        ((ObservableNodeBase) newListener.target).listeners.add(newListener.listener);

        list.add(newListener);
    }

    public void removeListeners(T key) {
        if (!this.listenersByKey.containsKey(key)) {
            return;
        }

        List<ListenerEntry> listeners = this.listenersByKey.get(key);
        for (ListenerEntry entry : listeners) {
            ChangeListener listener = entry.listener;
            if (listener != null) {
                ((ObservableNodeBase) entry.target).listeners.remove(listener);
            }
        }
        // The list is emptied but its key stays in the map, so a later addListener with that key
        // reuses the same list.
        listeners.clear();
    }
}
