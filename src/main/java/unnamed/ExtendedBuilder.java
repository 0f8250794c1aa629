/*
 * Copies a CompatBuilder's fields onto a platform Notification.Builder once, at construction, so
 * later changes to the CompatBuilder are not seen. The ongoing and auto-cancel flag bits become
 * the matching builder settings.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

/**
 * The platform Notification.Builder filled from a CompatBuilder: channel, icon, title, text,
 * flags and priority.
 */
public class ExtendedBuilder {
    public final CompatBuilder builder;
    public final Notification.Builder platformBuilder;
    public int groupAlertBehavior;
    public final Bundle extras = new Bundle();
    public final List<Bundle> actionExtras = new ArrayList<>();
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public RemoteViews headsUpContentView;

    public ExtendedBuilder(CompatBuilder builder) {
        this.builder = builder;
        Notification n = builder.notification;
        // The two-argument builder that takes a channel id needs API 26 or later.
        platformBuilder = new Notification.Builder(builder.context, builder.channelId)
                .setSmallIcon(n.icon)
                .setContentTitle(builder.contentTitle)
                .setContentText(builder.contentText)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setPriority(builder.priority);
        contentView = builder.contentView;
    }

    public void removeSoundAndVibration(Notification notification) {
        notification.sound = null;
        notification.vibrate = null;
        // Clearing only the sound and vibrate bits keeps DEFAULT_LIGHTS as it was.
        notification.defaults &= ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
    }
}
