package com.pelverio.hutao.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class UpdateService extends Service {

	File appDir = null;
	File apkFile = null;
	NotificationManager notificationManager = null;
	Notification notification = null;
	private Intent clickIntent = null;
	PendingIntent pendingIntent = null;
	final Handler handler = new UpdateHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		Log.v("UpdateService", "开始进入onBind处理");
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		appDir = null;
		apkFile = null;
		if (notificationManager != null) {
			notificationManager.cancel(19820918);
		}
		notificationManager = null;
		notification = null;
		clickIntent = null;
		pendingIntent = null;
		super.onDestroy();
	}

	/**
	 * Stands for Notification.setLatestEventInfo, which the SDK no longer has: builds the
	 * notification anew with the title, text and intent, keeping icon, ticker, defaults and flags.
	 */
	void setEventInfo(CharSequence title, CharSequence text, PendingIntent intent) {
		Notification old = notification;
		notification = new NotificationCompat.Builder(this).setSmallIcon(old.icon).setTicker(old.tickerText)
				.setDefaults(old.defaults).setContentTitle(title).setContentText(text)
				.setContentIntent(intent).build();
		notification.flags |= old.flags;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.d("qwe", "updateservice onstart!");
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			appDir = new File(Environment.getExternalStorageDirectory(), "com.pelverio.hutao");
			apkFile = new File(appDir.getPath(), "hutao.apk");
			notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			notification = new Notification();
			clickIntent = new Intent();
			clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			pendingIntent = PendingIntent.getActivity(this, 0, clickIntent, 0);
			notification.icon = 2130837931;
			notification.tickerText = "开始下载";
			setEventInfo(getResources().getString(2131100066), "下载中，请稍候...", pendingIntent);
			notificationManager.notify(19820918, notification);

			new Thread(new DownloadTask(this)).start();
			super.onStart(intent, startId);
		} else {
			Toast.makeText(this, "请检查内存卡是否准备好！", Toast.LENGTH_SHORT).show();
		}

	}

}
