package unnamed;

/** Stand-in for the binding library's model: one value of a known type. */
public class ValueModel<T> {
    public final Class<?> type;
    public T value;

    public ValueModel(Class<?> type, T value) {
        this.type = type;
        this.value = value;
    }

    public T get() {
        return value;
    }

    public Class<?> getType() {
        return type;
    }

    public void set(T value) {
        this.value = value;
    }
}
