/*
 * TimerTask that cancels one notification by id when it runs;
 * SystemUtils.cancelNotificationDelayed schedules it one second out.
 */
package com.base.platform.util;

import android.app.NotificationManager;

import java.util.TimerTask;

/**
 * 取消通知
 *
 */
final class CancelNotificationTask extends TimerTask {
	final NotificationManager manager;
	final int notificationId;

	CancelNotificationTask(NotificationManager manager, int notificationId) {
		this.manager = manager;
		this.notificationId = notificationId;
	}

	@Override
	public void run() {
		manager.cancel(notificationId);
	}

}
