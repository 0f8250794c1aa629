package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for protobuf-lite's generated message base. */
public abstract class LiteMessage<M, B> {
    public static final Map<Class<?>, Object> defaultInstanceMap = new HashMap<>();

    public abstract Object dispatchMethod(int method, Object arg0, Object arg1);

    public static class Builder<M, B> {
        public final M defaultInstance;

        public Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /**
     * Only keeps the default instance; protobuf-lite's parser parses messages from it.
     */
    public static class InstanceParser<M> implements MessageParser<M> {
        public final M defaultInstance;

        public InstanceParser(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
