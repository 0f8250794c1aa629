package unnamed;

/** Stand-in for protobuf-lite's converter of repeated field values. */
public interface ListValueConverter<F, T> {
    T convert(F from);
}
