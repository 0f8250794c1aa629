/*
 * Gson ObjectConstructor that ignores its ConstructorConstructor and returns a new empty TreeMap,
 * using natural key order, on each construct call.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.TreeMap;

public class TreeMapFactory implements ObjectConstructor {
    public TreeMapFactory(ConstructorConstructor provider) {
    }

    @Override
    public Object construct() {
        return new TreeMap<>();
    }
}
