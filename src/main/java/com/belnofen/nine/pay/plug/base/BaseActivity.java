/*
 * Base class for the plugin's screens. onCreate sets a layout whose name the subclass supplies,
 * then calls initData, initView and finally initTitleBar, so a subclass can set title or
 * titleBarVisible in the first two and have them applied. The title bar adds the activity to the
 * shared ActivityStack and sends clicks on its two icons to onClick. Back, from the key or the
 * back icon, asks for confirmation through a NoticeDialog whose CancelListener ends the whole
 * payment. The order icon opens an OrderDetailPopup sized to the window width, and finishing also
 * dismisses any loading dialog shown through DialogUtil.
 */
package com.belnofen.nine.pay.plug.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnofen.nine.pay.plug.service.ActivityStack;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;
import com.belnofen.nine.pay.plug.view.NoticeDialog;
import com.belnofen.nine.pay.plug.view.OrderDetailPopup;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    public Context context;
    protected ImageView orderDetailIcon;
    protected ImageView goBackIcon;
    protected String title;
    protected boolean titleBarVisible = true;

    /**
     * Returns a layout resource name, not an id; onCreate resolves it to an id through
     * ResourceUtil.getLayoutId.
     */
    protected abstract String getLayoutId(Context context);

    protected abstract void initData(Context context);

    protected void setTitleText(String title) {
        // Null is stored as the empty string; if this is never called, title stays null when
        // initTitleBar sets the text.
        this.title = title == null ? "" : title;
    }

    protected void initTitleBar(boolean visible) {
        RelativeLayout rlRoot = (RelativeLayout)this.findViewById(ResourceUtil.getViewId(this, "common_titlebar_rl_root"));
        TextView tvTitle = (TextView)this.findViewById(ResourceUtil.getViewId(this, "common_titlebar_tv_title_text"));
        this.orderDetailIcon = (ImageView)this.findViewById(ResourceUtil.getViewId(this, "common_titlebar_iv_order_detail"));
        this.goBackIcon = (ImageView)this.findViewById(ResourceUtil.getViewId(this, "common_titlebar_iv_goback"));
        // Every screen built on this class is recorded here, which is how CancelListener can close
        // them all at once.
        ActivityStack.getInstance().addActivity(this);
        rlRoot.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvTitle.setText(this.title);
        this.orderDetailIcon.setOnClickListener(this);
        this.goBackIcon.setOnClickListener(this);
    }

    protected abstract void initView(Context context);

    @Override
    public void finish() {
        super.finish();
        DialogUtil.dismissLoading();
    }

    @Override
    public void onBackPressed() {
        NoticeDialog notionDialog = new NoticeDialog(this, 1, 2, "温馨提示", "您确定要终止本次交易吗？");
        notionDialog.setConfirmListener(new CancelListener(this,notionDialog));
        notionDialog.show();
    }

    @Override
    public void onClick(View v) {
        // goBackIcon and orderDetailIcon are set only in initTitleBar, so this comparison depends
        // on onCreate having completed.
        if (v.getId() == this.goBackIcon.getId()) {
            this.onBackPressed();
        } else if (v.getId() == this.orderDetailIcon.getId()) {
            int newW = this.getWindow().getDecorView().getWidth();
            OrderDetailPopup.show(this, v, newW);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE; Android requires it before setContentView,
        // otherwise it throws.
        this.requestWindowFeature(1);
        this.setContentView(ResourceUtil.getLayoutId(this, this.getLayoutId(this)));
        this.context = this;
        this.initData(this.context);
        this.initView(this.context);
        // Runs last so findViewById sees the inflated layout and any title or titleBarVisible set
        // in initData or initView.
        this.initTitleBar(this.titleBarVisible);
    }
}
