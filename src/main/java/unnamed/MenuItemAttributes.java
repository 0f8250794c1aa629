/*
 * Binds one menu item's onClick, title, visible, enabled, checked and icon attributes to values
 * from a data source. The constructor resolves each attribute once through resolveAttribute and
 * keeps only those it finds. applyToMenu later copies their current values onto the item with id
 * itemId. onItemSelected runs the click handler and flips a Boolean checked model. An unresolved
 * attribute leaves the matching item property untouched.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AdapterView;

public class MenuItemAttributes extends MenuItemBinder {
    public ClickHandler clickHandler;
    public ValueModel<?> checkedModel;
    public ValueModel<?> enabledModel;
    public ValueModel<?> iconModel;
    public ValueModel<?> titleModel;
    public ValueModel<?> visibleModel;

    public MenuItemAttributes(int id, AttributeSet attrs, Context context, Object dataSource) {
        super(id);

        // OnClick
        ValueModel<?> click = resolveAttribute(context, attrs, "onClick", dataSource, null);
        // The handler is taken from the model's value once, at construction, so later changes to
        // that model are not seen.
        if (click != null && click.get() instanceof ClickHandler)
            clickHandler = (ClickHandler) click.get();
        // Title
        ValueModel<?> title = resolveAttribute(context, attrs, "title", dataSource, null);
        if (title != null) this.titleModel = title;

        // Visible
        ValueModel<?> visible = resolveAttribute(context, attrs, "visible", dataSource, null);
        if (visible != null) this.visibleModel = visible;

        // Enabled
        ValueModel<?> enabled = resolveAttribute(context, attrs, "enabled", dataSource, null);
        if (enabled != null) this.enabledModel = enabled;

        // Checked
        ValueModel<?> checked = resolveAttribute(context, attrs, "checked", dataSource, null);
        if (checked != null) this.checkedModel = checked;
        //Icon
        ValueModel<?> icon = resolveAttribute(context, attrs, "icon", dataSource, null);

        if (icon != null) {
            this.iconModel = icon;
        }
    }

    @Override
    public boolean onItemSelected(MenuItem item) {
        boolean result = false;
        if (clickHandler != null) {
            // Context menus on AdapterView rows also pass the clicked position; row 3 gives
            // invoke(null, item, 3).
            if (item.getMenuInfo() instanceof AdapterView.AdapterContextMenuInfo) {
                AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                clickHandler.invoke(null, item, info.position);
            } else {
                clickHandler.invoke(null, item);
            }
            // The selection counts as handled only when a click handler exists.
            result = true;
        }
        // The toggle starts from the item's shown check state, not the model's value, so an
        // unchecked item sets the model to true. This runs even without a click handler and does
        // not change the result.
        if (checkedModel != null && Boolean.class.isAssignableFrom(checkedModel.getType())) {
            ((ValueModel<Boolean>) checkedModel).set(!item.isChecked());
        }
        return result;
    }

    @Override
    public void onCreateMenu(Menu menu) {
    }

    @Override
    public void applyToMenu(Menu menu) {
        // Nothing is applied when the menu has no item with this id.
        MenuItem item = menu.findItem(itemId);
        if (item == null) {
            return;
        }
        if (titleModel != null) {
            Object rawValue = titleModel.get();
            if (rawValue != null) {
                item.setTitle(rawValue.toString());
            } else {
                // A null title clears the text instead of keeping the old title.
                item.setTitle("");
            }
        }

        if (visibleModel != null) {
            // Only Boolean.TRUE shows the item; null or any non-Boolean value hides it. Enabled
            // and checked follow the same rule.
            item.setVisible(Boolean.TRUE.equals(visibleModel.get()));
        }

        if (enabledModel != null) {
            item.setEnabled(Boolean.TRUE.equals(enabledModel.get()));
        }

        if (checkedModel != null) {
            item.setChecked(Boolean.TRUE.equals(checkedModel.get()));
        }
        if (iconModel != null){
            Object rawValue = iconModel.get();
            if (rawValue != null) {
                // An Integer is used as an icon resource id and a Drawable is used directly; any
                // other non-null type leaves the icon unchanged.
                if(rawValue instanceof Integer){
                    item.setIcon((int) rawValue);
                } else if (rawValue instanceof Drawable){
                    item.setIcon((Drawable) rawValue);
                }

            } else {
                // A null value removes the icon.
                item.setIcon(null);
            }
        }
    }
}
