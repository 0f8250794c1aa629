package unnamed;

/** Stand-in for the binding library's change event. */
public class ChangeEvent {
}
