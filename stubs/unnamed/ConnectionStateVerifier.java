package unnamed;

/** Stand-in for protobuf-lite's verifier of ClientSession.ConnectionState numbers. */
public final class ConnectionStateVerifier implements EnumValueVerifier {
    public static final EnumValueVerifier INSTANCE = new ConnectionStateVerifier();

    @Override
    public boolean isInRange(int number) {
        return ClientSession.ConnectionState.forNumber(number) != null;
    }
}
