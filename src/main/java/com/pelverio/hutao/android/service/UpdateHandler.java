package com.pelverio.hutao.android.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelverio.hutao.android.broadcast.NotificationClickReceiver;

class UpdateHandler extends Handler {
	final UpdateService service;

	UpdateHandler(UpdateService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Intent intent1;
			PendingIntent restartIntent;
			service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
			service.notification.icon = 2130837931;
			service.notification.defaults = Notification.DEFAULT_ALL;
			intent1 = new Intent(service, NotificationClickReceiver.class);

			int requestCode = (int) (System.currentTimeMillis() / 1000);
			restartIntent = PendingIntent.getBroadcast(service.getApplicationContext(), requestCode, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
			service.setEventInfo(service.getResources().getString(2131100066), "下载完成,点击安装。", restartIntent);
			service.notificationManager.notify(19820918, service.notification);
			break;
		case 1:
			Log.v("UpdateService", "通知栏显示下载失败信息（暂时无效，因为Service在下面stop了）");
			service.setEventInfo(service.getResources().getString(2131100066), "新版本安装包下载失败。", service.pendingIntent);
			service.notificationManager.notify(19820918, service.notification);
			break;
		default:
			service.stopSelf();
			break;
		}
	}
}
