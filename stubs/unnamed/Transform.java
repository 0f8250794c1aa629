package unnamed;

/** Stand-in for the ads SDK's function type. */
public interface Transform {
    Object apply(Object value);
}
