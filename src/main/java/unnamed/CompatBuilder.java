package unnamed;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Collects what a notification on the given channel shows; ExtendedBuilder turns it into the
 * platform builder.
 */
public class CompatBuilder {
    /**
     * 5 * 1024 = 5120 characters.
     */
    public static final int MAX_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /**
     * ExtendedBuilder reads only icon and flags from this object.
     */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public RemoteViews contentView;
    public NotificationStyle style;

    public CompatBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Cuts a text to MAX_LENGTH characters; null stays null.
     */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_LENGTH) {
            return text.subSequence(0, MAX_LENGTH);
        }
        return text;
    }

    /**
     * Sets or clears just the given bits; the other bits of flags stay as they were.
     */
    public void setFlag(int flag, boolean on) {
        if (on) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
    }
}
