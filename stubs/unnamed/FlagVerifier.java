package unnamed;

/** Stand-in for protobuf-lite's verifier of TriStateFlag numbers. */
public final class FlagVerifier implements EnumValueVerifier {
    public static final EnumValueVerifier INSTANCE = new FlagVerifier();

    @Override
    public boolean isInRange(int number) {
        return TriStateFlag.forNumber(number) != null;
    }
}
