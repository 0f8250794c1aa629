package unnamed;

/** Stand-in for protobuf-lite's method switch map: method n maps to case n. */
public final class SessionMethodMap {
    public static final int[] ordinals = {1, 2, 3, 4, 5, 6, 7};
}
