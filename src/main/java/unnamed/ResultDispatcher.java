package unnamed;

public interface ResultDispatcher {
    /**
     * Delivers the given model's value to one menu item binder.
     */
    void dispatch(ValueModel<?> model, MenuItemBinder binder);
}
