package unnamed;

/** Stand-in for the ads SDK's future callback. */
public interface ValueListener {
    void onValue(Object value);
}
