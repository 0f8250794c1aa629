package unnamed;

import java.util.List;

/** Stand-in for protobuf-lite's repeated message field. */
public interface MessageList<E> extends List<E> {
}
