/*
 * Gson object constructor that ignores the given registry and builds a new empty LinkedTreeMap on
 * every construct call.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

public class FactoryProvider implements ObjectConstructor {
    public FactoryProvider(ConstructorConstructor registry) {}

    @Override
    public Object construct() {
        return new LinkedTreeMap<>();
    }
}
