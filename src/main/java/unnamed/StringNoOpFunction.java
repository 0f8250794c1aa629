/*
 * Transform that ignores its input, calls StateRegistry.reset, and always returns null.
 */
package unnamed;

public final class StringNoOpFunction implements Transform {
    public static final Transform INSTANCE = new StringNoOpFunction();

    @Override
    public final Object apply(Object obj) {
        StateRegistry.reset();
        return null;
    }
}
