package unnamed;

/** Stand-in for protobuf-lite's LiteMessageOrBuilder. */
public interface LiteMessageOrBuilder {
}
