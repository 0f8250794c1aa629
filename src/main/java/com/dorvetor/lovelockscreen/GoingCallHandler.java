/*
 * Listens for call broadcasts and records call activity in a shared-preferences file: an in-call
 * flag, the time of the last event as seconds from the start of the current 12-hour period, and,
 * for outgoing calls, the tail of each dialled number. When the state returns to idle and the
 * stored "current_state" is "lock", it reopens UnLockScreenAppActivity.
 */
package com.dorvetor.lovelockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.Calendar;

public class GoingCallHandler extends BroadcastReceiver {
	public Boolean incomingState;
	public SharedPreferences prefs;
	public int prefsMode = Context.MODE_PRIVATE;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The state is read before the action is checked; outgoing-call broadcasts take the first
		// branch, so the state is not used there.
		String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);

		prefs = context.getSharedPreferences("com.securesolution.app.lockscreen_preferences", prefsMode);

		if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
			Calendar calendar = Calendar.getInstance();
			int cal_hours = calendar.get(Calendar.HOUR);
			int cal_minutes = calendar.get(Calendar.MINUTE);
			int cal_seconds = calendar.get(Calendar.SECOND);
			// Calendar.HOUR counts 0 to 11, so for example 3:25:10 and 15:25:10 both give 10 + 25
			// * 60 + 3 * 3600 = 12310.
			int current_time_ = cal_seconds + cal_minutes * 60 + cal_hours * 3600;

			incomingState = true;
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("incomming_state", incomingState);
			edit.putInt("incomming_recent", current_time_);
			// The last six digits of each dialled number, joined by commas, are what
			// LostPassActivity compares with the numbers the user types.
			String dialled = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER).replaceAll("\\D", "");
			// For example, "+1 (555) 123-4567" becomes "15551234567" and then "234567"; numbers
			// shorter than six digits are kept whole, and the first entry is stored without a
			// leading comma.
			dialled = dialled.substring(Math.max(0, dialled.length() - 6));
			String called = prefs.getString("phone_number_called", "");
			edit.putString("phone_number_called", called.isEmpty() ? dialled : called + "," + dialled);
			edit.commit();
		} else if (stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
			Calendar calendar = Calendar.getInstance();
			int cal_hours = calendar.get(Calendar.HOUR);
			int cal_minutes = calendar.get(Calendar.MINUTE);
			int cal_seconds = calendar.get(Calendar.SECOND);
			int current_time_ = cal_seconds + cal_minutes * 60 + cal_hours * 3600;

			incomingState = true;
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("incomming_state", incomingState);
			edit.putInt("incomming_recent", current_time_);
			edit.commit();

		} else if (stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
			Calendar calendar = Calendar.getInstance();
			int cal_hours = calendar.get(Calendar.HOUR);
			int cal_minutes = calendar.get(Calendar.MINUTE);
			int cal_seconds = calendar.get(Calendar.SECOND);
			int current_time_ = cal_seconds + cal_minutes * 60 + cal_hours * 3600;
			

			incomingState = true;
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("incomming_state", incomingState);
			edit.putInt("incomming_recent", current_time_);
			edit.commit();
		} else if (stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
			Calendar calendar = Calendar.getInstance();
			int cal_hours = calendar.get(Calendar.HOUR);
			int cal_minutes = calendar.get(Calendar.MINUTE);
			int cal_seconds = calendar.get(Calendar.SECOND);
			int current_time_ = cal_seconds + cal_minutes * 60 + cal_hours * 3600;

			// Back to idle clears the flag before the lock check, so the reopened lock screen sees
			// no call in progress.
			incomingState = false;
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("incomming_state", incomingState);
			edit.putInt("incomming_recent", current_time_);
			edit.commit();

			String prefsLockScreen = prefs.getString("current_state", "");

			if (prefsLockScreen.equals("lock")) {
				Intent lockscreenActivity = new Intent(context, UnLockScreenAppActivity.class);
				// The receiver's context is not an activity, so starting an activity from it
				// requires FLAG_ACTIVITY_NEW_TASK.
				lockscreenActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(lockscreenActivity);
			}

		}

	}
}
