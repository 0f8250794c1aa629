package unnamed;

/** Stand-in for the binding library's click command. */
public interface ClickHandler {
    void invoke(Object view, Object... args);
}
