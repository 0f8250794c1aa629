package unnamed;

/** Stand-in for protobuf-lite's message parser. */
public interface MessageParser<M> {
}
