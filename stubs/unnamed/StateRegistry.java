package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ads SDK's state registry: named values that reset clears. */
public final class StateRegistry {
    public static final Map<String, Object> values = new HashMap<>();

    public static void reset() {
        values.clear();
    }
}
