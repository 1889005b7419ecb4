package com.pelverio.hutao.android.service;

import android.os.Message;
import android.util.Log;

import com.base.platform.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadTask implements Runnable {
	final UpdateService service;
	Message message;

	DownloadTask(UpdateService service) {
		this.service = service;
		message = service.handler.obtainMessage();
	}

	/**
	 * 下载文件并写入本地
	 * 
	 * @param url
	 *            下载地址
	 * @param file
	 *            保存的文件
	 * @return 下载的字节数
	 * @throws Exception
	 */
	public long download(String url, File file) throws Exception {
		HttpURLConnection httpCon = null;
		URL urlObj = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			Log.v("UpdateService", url + ":" + file.getAbsolutePath());
			urlObj = new URL(url);
			httpCon = (HttpURLConnection) urlObj.openConnection();
			httpCon.setConnectTimeout(20000);
			httpCon.setReadTimeout(20000);
			if (httpCon.getResponseCode() == 404) {
				throw new Exception("fail!");
			}
			in = httpCon.getInputStream();
			out = new FileOutputStream(file, false);
			byte[] bufferz = new byte[512];
			// 每下载完成10%就通知任务栏进度一次
			int percent = 0;
			int len = 0;
			long length = 0;
			while ((len = in.read(bufferz)) > 0) {
				out.write(bufferz, 0, len);
				length += len;
				if (percent == 0 || (int) (length * 100 / 10485760) - 10 >= percent) {
					percent = percent + 10;
					Logger.logError("totalSize--------------->" + length);
					Logger.logError("updateTotalSize--------->" + 10485760);
					service.setEventInfo("正在下载", (int) (length) * (int) (100) / (10485760) + "%", service.pendingIntent);
					service.notificationManager.notify(19820918, service.notification);
				}
			}
			return length;
		} finally {
			if (httpCon != null) {
				httpCon.disconnect();
			}
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}
	}

	@Override
	public void run() {
		message.what = 0;
		try {
			if (!service.appDir.exists()) {
				service.appDir.mkdirs();
			}
			if (!service.apkFile.exists()) {
				service.apkFile.createNewFile();
			}
			// 下载安装包
			try {
				long fileSize = download(service.getString(com.pelverio.hutao.R.string.base_url) + "/docs/system/android_app.apk", service.apkFile);
				if (fileSize > 0) {
					service.handler.sendMessage(message);
				}
			} catch (Exception e) {
				throw e;
			}
		} catch (Exception e) {
			// 发送消息，通知出错
			Log.v("UpdateService", "下载安装包失败，原因：" + e.getMessage());
			message.what = 1;
			service.handler.sendMessage(message);
		}
	}
}
