/*
 * A startup screen that checks the payment parameters, prepares local files and runs a chain of
 * server requests, with a status line reporting each step. onCreate sets a title-less window and
 * the layout, then calls initialize. initialize loads the order bean and callback from PayHelper,
 * validates them, creates three files in the app's files directory and sends the merchant check.
 * Each other step method sets the status text and sends one request through RequestThread with its
 * own handler object. Of these, only loadBoundCards is called from this class, by loadBankList.
 */
package com.belnofen.nine.pay.plug.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.belnofen.nine.pay.plug.beans.OrderBean;
import com.belnofen.nine.pay.plug.callback.ResultCallback;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.service.RequestBuilder;
import com.belnofen.nine.pay.plug.service.RequestThread;
import com.belnofen.nine.pay.plug.crypto.RsaCrypto;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;
import com.belnofen.nine.pay.plug.util.StringUtil;

import java.io.File;
import java.io.IOException;

public class SplashDataInitActivity extends Activity {

    OrderBean pluginInfo;
    Context context;
    ResultCallback appConfig;
    /**************************** UI *************************************/
    private TextView statusText;
    Runnable startupRunnable = new LocationTask(this);

    private void verifyMerchant() {
        statusText.setText("正在验证商家权限...");
        new RequestThread(context, 6017,
                RequestBuilder.buildSignedQuery(this), new PluginStatusHandler(this));
    }

    final void fetchSecureLinkInfo() {
        statusText.setText("正在建立安全支付链接...");
        new RequestThread(context, 6005,
                RequestBuilder.buildSignedIpRequest(this), new ConfigInitHandler(this));
    }

    final void fetchSecureLinkCert() {
        statusText.setText("正在建立安全支付链接...");
        new RequestThread(context, 6003,
                RequestBuilder.buildDeviceInfoRequest(this), new SplashDecryptHandler(this));
    }

    /**
     * With no cached plugin id, fresh RSA keys are generated and stored before the init request
     * (6001). Otherwise the cached session id and plugin id go into request 6002.
     */
    final void setupPaymentLink() {
        String pluginId = PayHelper.getPluginIdCache(context, true);
        if (StringUtil.isEmpty(pluginId)) {
            RsaCrypto.generateAndStoreKeys(context);
            statusText.setText("正在建立安全支付链接...");
            new RequestThread(context, 6001, RequestBuilder.buildInitRequest(this), new SplashResultHandler(this));
        } else {
            String sessionId = PayHelper.getSessionIdCache(context, true);
            statusText.setText("正在建立安全支付链接...");
            new RequestThread(context, 6002,
                    RequestBuilder.buildSidRequest(context, sessionId, pluginId),
                    new SplashStatusHandler(this));
        }
    }

    final void loadBankList() {
        // A non-empty cached bank list skips request 6008 and goes straight to fetching bound
        // cards.
        if (PayHelper.getBankInfos().size() > 0) {
            loadBoundCards();
        } else {
            statusText.setText("正在获取支持的银行列表...");
            new RequestThread(context, 6008,
                    RequestBuilder.buildMerchantRequest(context), new BankListHandler(this));
        }
    }

    final void loadBoundCards() {
        statusText.setText("正在获取绑定的银行列表...");
        new RequestThread(context, 6013,
                RequestBuilder.buildOrderDateRequest(context), new CardListHandler(this));
    }

    protected void initialize() {
        context = this;
        statusText = (TextView) findViewById(ResourceUtil.getViewId(this, "tv_splash_text"));
        pluginInfo = PayHelper.getPayInfo();
        appConfig = PayHelper.getCallback();

        if (isPluginValid()) {
            File fileFolder = context.getFilesDir().getAbsoluteFile();
            try {
                // If creating any of these files fails, the code logs the error, finishes the
                // activity and returns before the merchant check is sent.
                createFileIfMissing(fileFolder, "initinfo.txt");
                createFileIfMissing(fileFolder, "public.pem");
                createFileIfMissing(fileFolder, "private.pem");
            } catch (Exception e) {
                Log.e("SplashDataInitActivity", "创建文件失败");
                SplashDataInitActivity.this.finish();
                return;
            }
            verifyMerchant();
        }
    }

    /**
     * Creates the folder if needed, and creates an empty file only when it is absent, so an
     * existing file keeps its contents.
     */
    public void createFileIfMissing(File folder, String file) throws IOException {
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File f = new File(folder, file);
        if (!f.exists()) f.createNewFile();
    }

    protected boolean isPluginValid() {
        boolean isValid = true;
        // When isAssign is "0", the whole bean is checked. Otherwise piId and cardType are
        // excluded. A non-empty result marks the bean invalid.
        String filters = "0".equals(pluginInfo.getIsAssign()) ? StringUtil.buildKey(pluginInfo) : StringUtil.buildKeyExcept(pluginInfo, "piId", "cardType");
        if (!StringUtil.isEmpty(filters)) {
            isValid = false;
            DialogUtil.showDialog(this, null, "启动插件异常", new ServiceErrorDialogListener(this));
        } else if (!pluginInfo.getNotifyUrl().contains("http") || !StringUtil.isValidAmount(pluginInfo.getAmount())) {
            isValid = false;
            DialogUtil.showDialog(this, null, "启动插件异常", new ParamErrorDialogListener(this));
        }
        return isValid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which Android enforces at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceUtil.getLayoutId(this, "plug3_splash_page"));
        initialize();
    }
}
