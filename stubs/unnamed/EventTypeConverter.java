package unnamed;

/** Stand-in for the SDK's converter of event numbers to EventRecord.Type. */
public final class EventTypeConverter implements ListValueConverter<Integer, EventRecord.Type> {
    @Override
    public EventRecord.Type convert(Integer number) {
        return EventRecord.Type.forNumber(number);
    }
}
