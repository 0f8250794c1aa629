package unnamed;

/**
 * Holds one value of the given class, set once it is known.
 */
public class DrawableHolder<T> {
    public final Class<T> type;
    /**
     * null until set is called.
     */
    public T value;

    public DrawableHolder(Class<T> type) {
        this.type = type;
    }

    public void set(T value) {
        this.value = value;
    }
}
