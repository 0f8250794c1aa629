package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.List;

public final class ActionCompat {

    /**
     * Maps each action's index to its extras; null when no action has any.
     */
    public static SparseArray<Bundle> buildActionExtrasMap(List<Bundle> actionExtras) {
        // Made only on the first non-null extras, so a list without any gives null. Keys keep list
        // indexes: extras at 0 and 2 give keys 0 and 2.
        SparseArray<Bundle> map = null;
        for (int i = 0; i < actionExtras.size(); i++) {
            Bundle extras = actionExtras.get(i);
            if (extras != null) {
                if (map == null) {
                    map = new SparseArray<>();
                }
                map.put(i, extras);
            }
        }
        return map;
    }
}
