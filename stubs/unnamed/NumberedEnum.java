package unnamed;

/** Stand-in for protobuf-lite's enum with wire numbers. */
public interface NumberedEnum {
    int getNumber();
}
