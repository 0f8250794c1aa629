package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.os.Bundle;

public final class CompatHelper {

    /**
     * Sets the activity's content view to the layout; the owner is the object the screen's views
     * belong to.
     */
    public static void setup(Activity activity, int layout, Object owner) {
        activity.setContentView(layout);
    }

    public static Bundle getExtras(Notification notification) {
        return notification.extras;
    }
}
