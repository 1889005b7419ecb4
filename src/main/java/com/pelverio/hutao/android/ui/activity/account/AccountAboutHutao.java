/*
 * Shows the about page: the installed version name, a server version check, and links to the
 * about-us page, the service rules and a QR-code download dialog. initView wires the clicks,
 * starts the check through VersionApi and builds the dialog, and initData fills the version text.
 * onSuccess later receives the check result and turns the update text into a clickable prompt when
 * the server reports a newer version. onStop closes the dialog if it is open.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.api.VersionApi;
import com.pelverio.hutao.android.ui.views.dialog.dialog.ImagePreviewDialog;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.VersonModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.android.AppVersionUtil;

import java.io.Serializable;

/***
 * 关于页面
 *
 */

public class AccountAboutHutao extends BaseHutaoActivity implements View.OnClickListener {
    private TextView versionText;
    private TextView updateText;
    /**
     * Built once in initView and reused; onClick shows it only when it is not already showing, and
     * onStop dismisses it.
     */
    ImagePreviewDialog downloadDialog;


    @Override
    protected void initView() {
        setContentView(R.layout.accout_about);

        RelativeLayout about = findView(R.id.about_hutao);
        updateText = findView(R.id.version_update);
        RelativeLayout serviceRule = findView(R.id.about_service_rul);
        about.setOnClickListener(this);
        serviceRule.setOnClickListener(this);

        versionText = findView(R.id.version);

        findView(R.id.down_load_app).setOnClickListener(this);
        // updateText must be found before the version check starts, because the answer arrives in
        // onSuccess and writes into it.
        VersionApi.getInstance().check(this);

        // onClick and onStop both call isShowing on it directly, so it has to be built here in
        // initView.
        downloadDialog = new ImagePreviewDialog(this, "应用下载地址", R.drawable.down_app_qrcode);
    }

    @Override
    protected void initData() {
        String verCode = getVersionName(AccountAboutHutao.this);
        versionText.setText(verCode);
    }

    @Override
    public void onSuccess(Serializable returnValue, int action, boolean result, Object tag) {
        // Only the version-check action is handled; any other action reaching this callback is
        // ignored.
        if (action == HttpConfig.checkVersion.getType()) {
            //返回升级结果
            VersonModel model = (VersonModel) returnValue;

            // The click listener is attached only in the newer-version branch, so the up-to-date
            // text stays unclickable.
            if (AppVersionUtil.isNewerVersion(model.getAppVersion())) {
                updateText.setText("需要更新版本(点击更新) ");
                updateText.setOnClickListener(new AboutUpdateListener(this));
            } else {
                updateText.setText("已是最新版本");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_hutao:
                ActivityNavigator.openAboutUs(this);
                break;
            case R.id.about_service_rul:
                ActivityNavigator.openServiceRule(this);
                break;
            case R.id.down_load_app:
                if (!downloadDialog.isShowing()) {
                    downloadDialog.show();
                }

                break;
        }
    }

    //获取APP版本号
    private String getVersionName(Context context) {
        String versionName;
        try {
            String pkName = context.getPackageName();
            versionName = context.getPackageManager().
                    getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            // If the package lookup throws, the message is logged and the page shows the fallback
            // "1.0" instead.
            versionName = "1.0";
        }
        return versionName;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }

    }
}
