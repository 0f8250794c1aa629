package unnamed;

/** Stand-in for protobuf-lite's IntValueList. */
public interface IntValueList {
}
