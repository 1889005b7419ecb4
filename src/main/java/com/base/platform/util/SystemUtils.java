/*
 * Static Android helpers that reach system services through BaseApplication.getInstance(): posting
 * a notification, cancelling one later via a Timer and CancelNotificationTask, checking for any
 * connected network, and sharing two hint listeners for EditText fields.
 */
package com.base.platform.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.base.platform.android.application.BaseApplication;

import java.util.Timer;
import java.util.TimerTask;

public class SystemUtils {

	/** cancel notification after 1 second */
	public static void cancelNotificationDelayed(int id) {
		NotificationManager manager = (NotificationManager) BaseApplication
				.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		// A new Timer, with its own thread, is made per call; the cancel runs 1000 ms later.
		Timer timer = new Timer();
		TimerTask task = new CancelNotificationTask(manager, id);
		timer.schedule(task, 1000);
	}

	public static void showNotification(String text, int id, int iconId,
			int mode) {
		NotificationManager manager = (NotificationManager) BaseApplication
				.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// mode is the PendingIntent request code; with FLAG_UPDATE_CURRENT a second call using the
		// same mode updates the existing PendingIntent instead of creating another.
		PendingIntent launchIntent = PendingIntent.getActivity(
				BaseApplication.getInstance(), mode, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notif = new Notification.Builder(BaseApplication.getInstance())
				.setSmallIcon(iconId).setTicker(text).setWhen(System.currentTimeMillis())
				.setContentTitle(text).setContentText("").setContentIntent(launchIntent)
				.setAutoCancel(true).build();

		// Posting with an id already shown replaces that notification; setAutoCancel removes it
		// when tapped.
		manager.notify(id, notif);
	}

	/**
	 * 判断是否有已连接的网络
	 * 
	 * @return 任一网络处于连接状态时返回 true
	 */
	public static boolean isNetworkConnected() {
		boolean result = false;
		// 获得网络连接服务
		ConnectivityManager connManager = (ConnectivityManager) BaseApplication
				.getInstance().getApplicationContext()
				.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager != null) {
			NetworkInfo[] info = connManager.getAllNetworkInfo();
			if (info != null && info.length > 0) {
				for (int i = 0; i < info.length; i++) {
					System.out.println(i + "===状态===" + info[i].getState());
					System.out
							.println(i + "===类型===" + info[i].getTypeName());
					// Returns on the first CONNECTED entry; a null manager, a null or empty array,
					// or none connected gives false.
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
				return result;
			}
		}
		return result;

	}

	/**
	 * Both listeners hold no fields, keeping focus state in the view's tag, so one shared instance
	 * can serve many EditText views.
	 */
	public static View.OnFocusChangeListener focusHintListener = new FocusHintListener();
	public static View.OnTouchListener touchHintListener = new TouchHintListener();

}
