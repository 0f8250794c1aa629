package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.reflect.Field;

/** Stand-in for the binding library's menu item binder. */
public abstract class MenuItemBinder {
    public final int itemId;

    public MenuItemBinder(int itemId) {
        this.itemId = itemId;
    }

    public abstract boolean onItemSelected(MenuItem item);

    public abstract void onCreateMenu(Menu menu);

    public abstract void applyToMenu(Menu menu);

    /**
     * The attribute names a field of the data source, whose value becomes the model; null when the
     * attribute or the field is missing.
     */
    public static ValueModel<?> resolveAttribute(Context context, AttributeSet attrs, String name, Object dataSource, Object fallback) {
        String fieldName = attrs == null ? null : attrs.getAttributeValue(null, name);
        if (fieldName == null || dataSource == null) {
            return null;
        }
        try {
            Field field = dataSource.getClass().getField(fieldName);
            return new ValueModel<>(field.getType(), field.get(dataSource));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
