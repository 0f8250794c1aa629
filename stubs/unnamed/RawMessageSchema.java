package unnamed;

/** Stand-in for protobuf-lite's raw message info. */
public class RawMessageSchema {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    /**
     * Unlike protobuf-lite, parses no flags here.
     */
    public RawMessageSchema(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
