package unnamed;

import java.util.ArrayList;

/** Stand-in for protobuf-lite's list-backed repeated int field. */
public class IntValueArrayList extends ArrayList<Integer> implements IntValueList {
    /**
     * Shared and mutable here, unlike protobuf's immutable empty list.
     */
    public static final IntValueArrayList EMPTY = new IntValueArrayList();
}
