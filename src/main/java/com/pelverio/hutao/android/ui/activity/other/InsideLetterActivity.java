/*
 * Activity that shows inside letters in a pull-to-refresh list and lets the user open or delete
 * them. initView builds the list, adapter and confirmation dialog. loadData and onResume ask
 * LetterRequest for the letter list, and the reply comes back to onSuccess tagged with a business
 * code. A tap opens the detail screen with the letter's id. A long press saves the position and
 * shows the dialog, whose confirm listener (onClick) deletes that letter and causes a reload.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.base.platform.util.Logger;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoPullListActivity;
import com.pelverio.hutao.android.ui.views.adapter.InsideLetterAdapter;
import com.pelverio.hutao.android.ui.views.dialog.DialogFactory;
import com.pelverio.hutao.android.ui.views.dialog.dialog.MessageDialog;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.pelverio.hutao.api.LetterRequest;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.exception.NullDataException;
import com.pelverio.hutao.model.CommonInsideLetterModels;

import java.io.Serializable;
import java.util.Collection;

public class InsideLetterActivity extends BaseHutaoPullListActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    ListView listView;
    private PullToRefreshLayout refreshLayout;
    InsideLetterAdapter adapter;
    MessageDialog dialog;

    @Override
    protected final AbsListView getListView() {
        return listView;
    }

    @Override
    protected final BaseAdapter getListAdapter() {
        return adapter;
    }

    @Override
    protected final PullToRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected final void loadData() {
        LetterRequest.getInstance();
        LetterRequest.getInstance().loadLetterList(this, 1);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_olist);
        listView = (ListView) findView(R.id.lv_olist_data);
        // The adapter starts with null data and is only filled later by replaceAll in onSuccess.
        adapter = new InsideLetterAdapter(this, null);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        registerForContextMenu(listView);

        DialogFactory.getInstance();
        dialog = (MessageDialog) DialogFactory.getInstance().createMessageDialog(this,
                getResources().getString(R.string.del_all_letter));
        // The activity is the dialog's confirm listener, so confirming runs onClick below.
        dialog.setConfirmListener(this);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_list);
        setRefreshListener();
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // 删除单条信件
        LetterRequest.getInstance();
        // This reads selectedPosition, which onItemLongClick sets just before the dialog can be
        // confirmed.
        LetterRequest.getInstance().operateLetter(this, adapter.getItem(selectedPosition).getId(),
                "del");
    }

    /**
     * Holds 0 until the first long press.
     */
    int selectedPosition;

    @Override
    public void onSuccess(Serializable serializable, int businessCode,
            boolean isCache, Object o) {
        super.onSuccess(serializable, businessCode, isCache, o);
        if (businessCode == HttpConfig.letterList.getType()) {
            CommonInsideLetterModels data = (CommonInsideLetterModels) serializable;
            // With an empty result it reports a NullDataException through onFailure and then still
            // calls replaceAll, so the list shows no rows.
            if (CollectionUtils.isEmpty(data.getData())) {
                onFailure(new NullDataException("没数据"));
            }
            adapter.replaceAll((Collection) data.getData());
        } else if (businessCode == HttpConfig.letterOperate.getType()) {
            // After a delete succeeds, the list is fetched again so the removed letter disappears.
            loadData();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        String letterId = adapter.getItem(position).getId();
        Intent intent = new Intent(this, InsideLetterDetailActivity.class);
        intent.putExtra("id", letterId);
        startActivity(intent);

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        dialog.show();
        selectedPosition = position;
        // Returning true consumes the long press, so the list does not also handle it as a tap.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("onResume Run");
        LetterRequest.getInstance();
        // The list is fetched each time the activity resumes, for example on returning from the
        // detail screen.
        LetterRequest.getInstance().loadLetterList(this, 1);
    }

}
