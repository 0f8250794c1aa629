package unnamed;

/** Stand-in for protobuf-lite's enum verifier. */
public interface EnumValueVerifier {
    boolean isInRange(int number);
}
