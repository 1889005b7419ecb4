/*
 * Lists the user's bound bank cards, lets the user pick one to return to the caller, and lets a
 * swipe menu unbind a card. start passes the card list and the preselected index, and initData
 * reads them back from the Intent. initView builds the adapter and wires the swipe-menu creator
 * and listeners. Tapping a row updates selectedIndex and leaves through onBackPressed, which
 * returns that index. The swipe action asks for confirmation in a NoticeDialog whose listener
 * carries the row position and the bank serial number.
 */
package com.belnofen.nine.pay.plug.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.belnofen.nine.pay.plug.base.BaseActivity;
import com.belnofen.nine.pay.plug.beans.BindCardInfo;
import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.service.RequestBuilder;
import com.belnofen.nine.pay.plug.service.RequestThread;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;
import com.belnofen.nine.pay.plug.view.NoticeDialog;
import com.belnofen.nine.pay.plug.view.swipemenulistview.OnMenuItemClickListener;
import com.belnofen.nine.pay.plug.view.swipemenulistview.SwipeMenu;
import com.belnofen.nine.pay.plug.view.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class SelectedBindActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, OnMenuItemClickListener {

    BindCardAdapter adapter;

    /**
     * This is the index of the chosen card. It starts from the "index" extra, or 0 when that extra
     * is absent, and it is what onBackPressed sends back.
     */
    int selectedIndex;
    List bindCards;
    private Button addButton;
    private SwipeMenuListView listView;

    /**
     * Sends request code 6014 with a request built from the card's bank serial number.
     * UnbindResultHandler receives the row position and the current selection so it can act on the
     * reply.
     */
    void requestUnbind(int position, int selectedIndex, String bankSno) {
        DialogUtil.showLoading(this, null);
        DialogUtil.dismissLoading();
        new RequestThread(6014,
                RequestBuilder.buildBindSnoRequest(context, bankSno),
                new UnbindResultHandler(this, position, selectedIndex));
    }

    /**
     * Started with request code 1. The cards travel as a Serializable ArrayList under bindCardInfoKey,
     * and the preselected row travels under "index".
     */
    public static void start(Activity from, ArrayList<BindCardInfo> bindCards, int selectedIndex) {
        Intent intent = new Intent(from, SelectedBindActivity.class);
        Bundle data = new Bundle();
        data.putSerializable(ParamKeys.bindCardInfoKey, bindCards);
        intent.putExtras(data);
        intent.putExtra("index", selectedIndex);
        from.startActivityForResult(intent, 1);
    }

    @Override
    protected String getLayoutId(Context context) {
        return "plug3_bind_select";
    }

    @Override
    protected void initData(Context context) {
        bindCards = (List) getIntent().getSerializableExtra(ParamKeys.bindCardInfoKey);
        selectedIndex = this.getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initTitleBar(boolean shouldEnable) {
        super.initTitleBar(shouldEnable);
        this.orderDetailIcon.setVisibility(View.INVISIBLE);
        this.orderDetailIcon.setClickable(false);
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The swipe position is used directly as an index into bindCards to find the card. The
        // menu index argument is not consulted.
        final BindCardInfo bind = (BindCardInfo) bindCards.get(position);
        String acc = bind.getBankAccount();
        String bankName = bind.getBankName();
        final String bankSno = bind.getBankSno();

        // The dialog text names the bank and the account. The unbind itself is left to
        // UnbindConfirmListener, and returning true reports the menu click as handled.
        final NoticeDialog dialog = new NoticeDialog(this, 1,
                2, "温馨提示",
                "确定解绑 " + bankName + "（" + acc + "）吗？");
        dialog.setConfirmListener(new UnbindConfirmListener(this, position, bankSno, dialog));
        dialog.show();
        return true;
    }

    @Override
    protected void initView(Context context) {
        this.title = "已绑定的银行卡";
        listView = (SwipeMenuListView) findViewById(ResourceUtil.getViewId(this, "bindcard_lv_list"));
        addButton = (Button) findViewById(ResourceUtil.getViewId(this, "bindcard_btn_add"));
        // The adapter is created only once. If initView runs again, the existing adapter is told
        // its data changed instead of being replaced.
        if (null == adapter) {
            adapter = new BindCardAdapter(this);
        } else adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        DeleteMenuCreator creator = new DeleteMenuCreator(this, context);
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(this);
        addButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The chosen index is returned as an int under the bindCardInfoKey key with result code 1. The
        // caller must read an int from that key, not a card list.
        intent.putExtra(ParamKeys.bindCardInfoKey, selectedIndex);
        this.setResult(1, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The add button opens WithUnbindNumActivity through startBind so the user can bind a new
        // card.
        if (v.getId() == addButton.getId()) WithUnbindNumActivity.startBind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the row's child view with id 1 carries the card index as a tag
        Object indexTag = view.findViewById(1).getTag(
                ResourceUtil.getViewId(context, "tag_bankinfoindex"));
        // The tag's text is parsed as an integer and returned at once. For example, a tag of "2"
        // makes selectedIndex 2.
        selectedIndex = Integer.valueOf(indexTag.toString());
        onBackPressed();
    }
}
