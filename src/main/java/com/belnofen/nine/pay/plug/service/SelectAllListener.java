package com.belnofen.nine.pay.plug.service;

import android.app.Activity;

import com.belnofen.nine.pay.plug.activities.Sign2UrlActivity;
import com.belnofen.nine.pay.plug.view.ConfirmListener;
import com.belnofen.nine.pay.plug.view.NoticeDialog;

/**
 * 需要签约时（31017）：关闭提示框，打开签约页面
 */
final class SelectAllListener implements ConfirmListener {
    final NoticeDialog dialog;
    final String signUrl;
    final Activity activity;

    SelectAllListener(NoticeDialog dialog, String signUrl, Activity activity) {
        this.dialog = dialog;
        this.signUrl = signUrl;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        Sign2UrlActivity.start(activity, signUrl);
    }
}
