package unnamed;

import java.util.ArrayList;

/** Stand-in for protobuf-lite's list-backed repeated field. */
public class ArrayMessageList<E> extends ArrayList<E> implements MessageList<E> {
    /**
     * Mutable and shared here, unlike protobuf-lite's immutable empty list.
     */
    public static final ArrayMessageList<Object> EMPTY = new ArrayMessageList<>();
}
