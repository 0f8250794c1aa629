package unnamed;

/** Stand-in for the SDK's protobuf flag enum. */
public enum TriStateFlag implements NumberedEnum {
    ENUM_FALSE(0),
    ENUM_TRUE(1);

    public final int value;

    TriStateFlag(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    public static TriStateFlag forNumber(int number) {
        for (TriStateFlag flag : values()) {
            if (flag.value == number) {
                return flag;
            }
        }
        return null;
    }

    public static EnumValueVerifier verifier() {
        return FlagVerifier.INSTANCE;
    }
}
