package unnamed;

public interface ResultDispatcher {
    /**
     * Delivers one event to the listeners held by the given registry.
     */
    void dispatch(ListenerRegistry2<?> registry, ListenerEvent event);
}
