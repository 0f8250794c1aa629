package unnamed;

public class FactoryProvider implements InstanceFactory {
    public FactoryProvider(FactoryRegistry registry) {}

    @Override
    public Object construct() {
        return new OrderedTreeMap<>();
    }
}
