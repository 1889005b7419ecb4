package com.pelverio.hutao.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.utiils.android.AppVersionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowNotification;

public class UpdateServiceTest extends AppTest {

    static void installedVersion(int code) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = code;
    }

    static String notice(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotification shown = shadowOf(shadowOf(manager).getNotification(19820918));
        return shown.getContentText().toString();
    }

    /** With a newer version on the server the start offers the update; "下载新版" starts the download, which completes. */
    @Test
    public void aNewerVersionOnTheServerIsOfferedAndItsDownloadRuns() {
        installedVersion(0); // the server's version is 1
        loginAs("13800000001", "123456");
        Activity main = AppHost.start();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        Button download = offer.findViewById(R.id.btn_confirm_dialog);
        assertEquals("下载新版", download.getText().toString());
        download.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        assertEquals("请检查内存卡是否准备好！", ShadowToast.getTextOfLatestToast()); // no storage card yet
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UpdateService service = Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 2).get();
        assertEquals("下载中，请稍候...", notice(service));
        idleUntil(() -> notice(service).equals("下载完成,点击安装。"));
        assertTrue(service.apkFile.length() > 0);
    }

    /** An update is offered only for a larger version number; the same number, or one that is no number, is none. */
    @Test
    public void onlyALargerVersionNumberIsNewer() {
        loginAs("13800000001", "123456");
        AppHost.start(); // installed 1, server 1
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AppVersionUtil.isNewerVersion("2"));
        assertFalse(AppVersionUtil.isNewerVersion("1"));
        assertFalse(AppVersionUtil.isNewerVersion("0"));
        assertFalse(AppVersionUtil.isNewerVersion("1.1"));
        assertFalse(AppVersionUtil.isNewerVersion(null));
    }
}
