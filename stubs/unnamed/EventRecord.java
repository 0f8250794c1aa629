package unnamed;

/** Stand-in for the SDK's protobuf event record: its event type enum. */
public class EventRecord {
    public enum Type implements NumberedEnum {
        UNKNOWN(0);

        public final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        public static Type forNumber(int number) {
            for (Type type : values()) {
                if (type.value == number) {
                    return type;
                }
            }
            return null;
        }

        public static EnumValueVerifier verifier() {
            return new EnumValueVerifier() {
                @Override
                public boolean isInRange(int number) {
                    return forNumber(number) != null;
                }
            };
        }
    }
}
