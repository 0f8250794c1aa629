/*
 * Keeps the lock screen running in the background. On creation it checks service_enabled in the
 * named preferences file and, if a confirmed pattern is stored, registers ReceiverUnLockScreen for
 * screen on/off broadcasts; that receiver starts UnLockScreenAppActivity. From Android O on, it
 * creates the lock_screen channel and runs in the foreground behind a low-priority ongoing
 * notification. A repeating alarm sends an intent to this service every minute, and onStartCommand
 * returns START_STICKY. onDestroy unregisters the receiver and cancels that alarm.
 */
package com.dorvetor.lovelockscreen;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.SparseArray;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.List;

import unnamed.ActionCompat;
import unnamed.CompatBuilder;
import unnamed.ExtendedBuilder;
import unnamed.NotificationStyle;
import unnamed.PatternCellHolder;
import unnamed.PrefStore;

public class MainService extends Service {

    public SharedPreferences preferences;
    /**
     * Read once in onCreate, so a change takes effect only when the service is recreated, as
     * enableServiceAndFinish does.
     */
    public boolean serviceEnabled;
    /**
     * Stays null unless onCreate registered a receiver.
     */
    public BroadcastReceiver screenReceiver;
    /**
     * Set at the end of onCreate and cancelled in onDestroy.
     */
    public PendingIntent alarmIntent;
    public AlarmManager alarmManager;
    public int prefsMode = Context.MODE_PRIVATE;

    public void onDestroy() {
        super.onDestroy();
        // No receiver was registered when the service is disabled or no pattern is stored.
        try {
            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver);
            }
            // Without cancelling, the alarm's pending intent would keep starting the service every
            // minute.
            if (alarmManager != null) {
                alarmManager.cancel(alarmIntent);
            }
        } catch (Exception e) {
        }
    }

    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; the incoming intent is not
        // examined.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Same file and flag that LockScreenConfirmActivity sets when a pattern is confirmed.
        preferences = getSharedPreferences("com.securesolution.app.lockscreen_preferences", prefsMode);
        serviceEnabled = preferences.getBoolean("service_enabled", false);
        if (serviceEnabled) {
            // Reads the confirmed pattern; a missing entry gives a null holder and no receiver.
            PatternCellHolder holder = PrefStore.open(this, "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY", Context.MODE_PRIVATE).read("PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE", PatternCellHolder.class);
            List<LockPatternView.Cell> savedPattern = holder == null ? null : holder.cells;
            if (savedPattern != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.SCREEN_OFF");
                filter.addAction("android.intent.action.SCREEN_ON");
                // These two actions are delivered only to receivers registered at runtime, so the
                // receiver's lifetime is tied to this service.
                filter.setPriority(800);
                screenReceiver = new ReceiverUnLockScreen();
                registerReceiver(screenReceiver, filter);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before a notification naming it is posted.
            createChannelId();
            // The channel id passed here matches the one createChannelId registers.
            CompatBuilder builder = new CompatBuilder(this, "lock_screen");
            builder.notification.icon = R.drawable.locksreen_icon;
            builder.contentTitle = CompatBuilder.limitLength(getString(R.string.app_name));
            builder.contentText = CompatBuilder.limitLength(getString(R.string.lock_screen_is_running));
            // The notification stays put and is not dismissed when tapped.
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
            // Low priority matches the channel's low importance.
            builder.priority = Notification.PRIORITY_LOW;
            ExtendedBuilder extendedBuilder = new ExtendedBuilder(builder);
            NotificationStyle style = extendedBuilder.builder.style;
            if (style != null) {
                throw null;
            }
            if (style != null) {
                throw null;
            }
            // Chooses a build path by platform level; each path builds through the platform
            // builder, and the lower levels copy extras and custom views onto the result by hand.
            int sdkInt = Build.VERSION.SDK_INT;
            Notification notification;
            if (sdkInt >= Build.VERSION_CODES.O) {
                notification = extendedBuilder.platformBuilder.build();
            } else if (sdkInt >= Build.VERSION_CODES.N) {
                notification = extendedBuilder.platformBuilder.build();
                if (extendedBuilder.groupAlertBehavior != Notification.GROUP_ALERT_ALL) {
                    // GROUP_ALERT_CHILDREN silences summaries and GROUP_ALERT_SUMMARY silences
                    // children.
                    if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && extendedBuilder.groupAlertBehavior == Notification.GROUP_ALERT_CHILDREN) {
                        extendedBuilder.removeSoundAndVibration(notification);
                    }
                    if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && extendedBuilder.groupAlertBehavior == Notification.GROUP_ALERT_SUMMARY) {
                        extendedBuilder.removeSoundAndVibration(notification);
                    }
                }
            } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                // Extras are set on the builder before build so they reach the notification;
                // custom RemoteViews are assigned afterwards and replace those from the build.
                extendedBuilder.platformBuilder.setExtras(extendedBuilder.extras);
                notification = extendedBuilder.platformBuilder.build();
                RemoteViews contentView = extendedBuilder.contentView;
                if (contentView != null) {
                    notification.contentView = contentView;
                }
                RemoteViews bigContentView = extendedBuilder.bigContentView;
                if (bigContentView != null) {
                    notification.bigContentView = bigContentView;
                }
                RemoteViews headsUpContentView = extendedBuilder.headsUpContentView;
                if (headsUpContentView != null) {
                    notification.headsUpContentView = headsUpContentView;
                }
                if (extendedBuilder.groupAlertBehavior != Notification.GROUP_ALERT_ALL) {
                    if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && extendedBuilder.groupAlertBehavior == Notification.GROUP_ALERT_CHILDREN) {
                        extendedBuilder.removeSoundAndVibration(notification);
                    }
                    if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && extendedBuilder.groupAlertBehavior == Notification.GROUP_ALERT_SUMMARY) {
                        extendedBuilder.removeSoundAndVibration(notification);
                    }
                }
            } else if (sdkInt >= Build.VERSION_CODES.KITKAT_WATCH) {
                extendedBuilder.platformBuilder.setExtras(extendedBuilder.extras);
                notification = extendedBuilder.platformBuilder.build();
                RemoteViews contentView = extendedBuilder.contentView;
                if (contentView != null) {
                    notification.contentView = contentView;
                }
                RemoteViews bigContentView = extendedBuilder.bigContentView;
                if (bigContentView != null) {
                    notification.bigContentView = bigContentView;
                }
                if (extendedBuilder.groupAlertBehavior != Notification.GROUP_ALERT_ALL) {
                    if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0 && extendedBuilder.groupAlertBehavior == Notification.GROUP_ALERT_CHILDREN) {
                        extendedBuilder.removeSoundAndVibration(notification);
                    }
                    if (notification.getGroup() != null && (notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0 && extendedBuilder.groupAlertBehavior == Notification.GROUP_ALERT_SUMMARY) {
                        extendedBuilder.removeSoundAndVibration(notification);
                    }
                }
            } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                // At this level per-action extras are kept as a sparse array under a
                // support-library key in the extras bundle.
                SparseArray<Bundle> actionExtrasMap = ActionCompat.buildActionExtrasMap(extendedBuilder.actionExtras);
                if (actionExtrasMap != null) {
                    extendedBuilder.extras.putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
                }
                extendedBuilder.platformBuilder.setExtras(extendedBuilder.extras);
                notification = extendedBuilder.platformBuilder.build();
                RemoteViews contentView = extendedBuilder.contentView;
                if (contentView != null) {
                    notification.contentView = contentView;
                }
                RemoteViews bigContentView = extendedBuilder.bigContentView;
                if (bigContentView != null) {
                    notification.bigContentView = bigContentView;
                }
            } else if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN) {
                notification = extendedBuilder.platformBuilder.build();
                Bundle notificationExtras = notification.extras;
                // Copies only the builder extras whose keys the built notification lacks, so
                // values the platform set win: builder {a, b} against notification {b} adds only
                // a.
                Bundle missingExtras = new Bundle(extendedBuilder.extras);
                for (String key : extendedBuilder.extras.keySet()) {
                    if (notificationExtras.containsKey(key)) {
                        missingExtras.remove(key);
                    }
                }
                notificationExtras.putAll(missingExtras);
                SparseArray<Bundle> actionExtrasMap = ActionCompat.buildActionExtrasMap(extendedBuilder.actionExtras);
                if (actionExtrasMap != null) {
                    notification.extras.putSparseParcelableArray("android.support.actionExtras", actionExtrasMap);
                }
                RemoteViews contentView = extendedBuilder.contentView;
                if (contentView != null) {
                    notification.contentView = contentView;
                }
                RemoteViews bigContentView = extendedBuilder.bigContentView;
                if (bigContentView != null) {
                    notification.bigContentView = bigContentView;
                }
            } else {
                // The oldest path uses the deprecated getNotification call.
                notification = extendedBuilder.platformBuilder.getNotification();
            }
            // A content view set on the CompatBuilder itself overrides any set in the branches
            // above.
            RemoteViews customContentView = extendedBuilder.builder.contentView;
            if (customContentView != null) {
                notification.contentView = customContentView;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && style != null) {
                throw null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && style != null) {
                throw null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && style != null && notification.extras != null) {
                throw null;
            }
            // Id 1 names the ongoing notification that keeps the service in the foreground while
            // it runs.
            startForeground(1, notification);
        }

        //setup alarm manager
        Intent intent = new Intent(getApplicationContext(), MainService.class);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmIntent = PendingIntent.getService(this,0,intent,0);
        // ELAPSED_REALTIME counts from boot and does not wake the device; the first delivery is 10
        // s from now, then every 60 s, each an intent to this service.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,SystemClock.elapsedRealtime()+10000L,60000L,alarmIntent);
    }


    /**
     * Decides on each broadcast whether to show the unlock screen. It skips the screen while the
     * incomming_state flag is set or within 3 seconds of the time stored in incomming_recent.
     */
    public class ReceiverUnLockScreen extends BroadcastReceiver {
        public String prefsName = "com.securesolution.app.lockscreen_preferences";
        public int prefsMode = Context.MODE_PRIVATE;
        public SharedPreferences statePreferences;
        public SharedPreferences bootPreferences;

        /**
         * Marks current_state as lock before the activity starts; NEW_TASK is required because the
         * context here is not an activity.
         */
        public final void launchUnlockScreen(Context context) {
            bootPreferences = context.getSharedPreferences(prefsName, prefsMode);
            SharedPreferences.Editor editor = bootPreferences.edit();
            editor.putString("current_state", "lock");
            editor.commit();
            Intent lockIntent = new Intent(context, UnLockScreenAppActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockIntent);
        }

        public void onReceive(Context context, Intent intent) {
            statePreferences = context.getSharedPreferences(prefsName, prefsMode);
            // A boxed Boolean, unboxed by the checks below.
            Boolean incommingState = statePreferences.getBoolean("incomming_state", false);
            // A screen-on broadcast only runs the skip checks and never launches the unlock
            // screen; only screen-off, boot and the custom action do.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                if (incommingState) {
                    return;
                }
                int incommingRecent = statePreferences.getInt("incomming_recent", 0);
                Calendar calendar = Calendar.getInstance();
                // Seconds since the start of the current 12-hour half, as HOUR runs 0 to 11:
                // 3:02:05 gives 10800 + 120 + 5 = 10925. With incomming_recent at 10923 the
                // difference of 2 is under 3 and the event is skipped; 10920 gives 5 and it goes
                // on.
                int lastRecentTime = calendar.get(Calendar.HOUR) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
                // The second test keeps a stored time later than now, as after the noon or
                // midnight wrap, from counting as recent.
                if ((lastRecentTime - incommingRecent) < 3 && lastRecentTime >= incommingRecent) {
                    return;
                }
            } else if (!intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                // Boot acts only when service_enabled is set: it starts this service and shows the
                // unlock screen at once.
                if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
                    bootPreferences = context.getSharedPreferences(prefsName, prefsMode);
                    if (bootPreferences.getBoolean("service_enabled", false)) {
                        Intent serviceIntent = new Intent(context, MainService.class);
                        serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startService(serviceIntent);
                        launchUnlockScreen(context);
                    }
                } else if (intent.getAction().equals("lockscreen.receiver.CUSTOM_INTENT")) {
                    launchUnlockScreen(context);
                }
            } else {
                // Screen off applies the same two skip checks as screen on, then launches the
                // unlock screen.
                if (incommingState) {
                    return;
                }
                int incommingRecent = statePreferences.getInt("incomming_recent", 0);
                Calendar calendar = Calendar.getInstance();
                int lastRecentTime = calendar.get(Calendar.HOUR) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
                if ((lastRecentTime - incommingRecent) < 3 && lastRecentTime >= incommingRecent) {
                    return;
                }
                launchUnlockScreen(context);
            }
        }
    }

    /**
     * Creates the lock_screen channel with low importance and no launcher badge; calling it again
     * with the same id does not add a second channel.
     */
    protected void createChannelId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = this.getString(R.string.app_name);
            String description = this.getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel("lock_screen", name, NotificationManager.IMPORTANCE_LOW);
            // Configure the notification channel.
            mChannel.setDescription(description);
            mChannel.setShowBadge(false);
            NotificationManager mNotificationManager = this.getSystemService(NotificationManager.class);
            // If getSystemService returns null, the channel is not created.
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
    }
}
