package unnamed;

public final class StringDecoder {

    /**
     * Starts a builder with the given text.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
