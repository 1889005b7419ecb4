/*
 * Opens a signing URL in a WebView for the user agreement step. start puts the URL into the
 * Intent, and initData reads it back. initView turns on JavaScript, file access and built-in zoom,
 * loads the URL and attaches Sign2WebViewClient. The order-detail icon is hidden and disabled, and
 * Back closes the page.
 */
package com.belnofen.nine.pay.plug.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belnofen.nine.pay.plug.base.BaseActivity;
import com.belnofen.nine.pay.plug.util.ResourceUtil;

@SuppressLint("SetJavaScriptEnabled")
public class Sign2UrlActivity extends BaseActivity {

    private String signUrl;

    public static void start(Activity from, String signUrl) {
        Intent intent = new Intent(from, Sign2UrlActivity.class);
        intent.putExtra("signUrl", signUrl);
        from.startActivity(intent);
    }

    @Override
    protected String getLayoutId(Context context) {
        return "plug3_sign2url";
    }

    @Override
    protected void initData(Context context) {
        // A missing "signUrl" extra leaves this field null.
        signUrl = getIntent().getStringExtra("signUrl");
    }

    @Override
    protected void initTitleBar(boolean shouldEnable) {
        super.initTitleBar(shouldEnable);

        this.orderDetailIcon.setVisibility(View.INVISIBLE);
        this.orderDetailIcon.setEnabled(false);
    }

    @Override
    protected void initView(Context context) {
        this.title = "用户协议签约";
        WebView webView = (WebView) findViewById(ResourceUtil.getViewId(context, "webView1"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        webView.loadUrl(signUrl);
        webView.setWebViewClient(new Sign2WebViewClient(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
