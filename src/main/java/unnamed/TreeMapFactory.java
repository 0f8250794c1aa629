package unnamed;

import java.util.TreeMap;

public class TreeMapFactory implements InstanceFactory {
    /**
     * The provider is ignored.
     */
    public TreeMapFactory(ConstructorProvider provider) {
    }

    @Override
    public Object get() {
        // Each call returns a new empty map with natural key ordering, so keys must be mutually
        // Comparable.
        return new TreeMap<>();
    }
}
