/*
 * Shows the user's addresses in a pull-to-refresh list and lets the user open an address, pick
 * one, or make one the default. The list is requested from AddressApi on every onResume and in
 * loadData, and an empty reply swaps the list for the empty view. A tap either opens the editor
 * or, when the caller passed false in "from", returns the address under "adress". A long press
 * records selectedPosition and shows a confirm dialog. Its confirm sends setDefaultAddress, and
 * the reply then updates the isDefault flags locally. The title's right button opens the editor
 * for a new address.
 */
package com.pelverio.hutao.android.ui.activity.adress;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoPullListActivity;
import com.pelverio.hutao.android.ui.views.adapter.AddressAdapter;
import com.pelverio.hutao.android.ui.views.dialog.DialogFactory;
import com.pelverio.hutao.android.ui.views.dialog.dialog.MessageDialog;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.pelverio.hutao.android.ui.views.widget.ScrollListener;
import com.pelverio.hutao.api.AddressApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.AdressModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.List;

/**
 * 我的地址列表
 */
public class MyAdressListActivity extends BaseHutaoPullListActivity 
		implements View.OnClickListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener , ScrollListener {

    ListView listView;

    AddressAdapter adapter;

    /**
     * Row chosen by the last long press. Both the dialog confirm and the default reply read it, so
     * it must still point at the same row when the reply arrives.
     */
    int selectedPosition;

    MessageDialog dialog;

    MainTitleView titleView;

    private PullToRefreshLayout refreshLayout;

    private ViewGroup emptyView;

    //是否编辑模式
    boolean editMode = true;

    @Override
    protected AbsListView getListView() {
        return listView;
    }

    @Override
    protected BaseAdapter getListAdapter() {
        return adapter;
    }

    @Override
    protected PullToRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onSuccess(Serializable response, int requestCode, boolean isSuccess, Object paramObject) {
        super.onSuccess(response, requestCode, isSuccess, paramObject);
        if (requestCode == HttpConfig.adressList.getType()) {
            // An empty or null reply hides the list and shows only the empty view. A non-empty
            // reply replaces the adapter's data.
            List<AdressModel> adressModels = (List<AdressModel>) response;
            if (CollectionUtils.isEmpty(adressModels)) {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                adapter.replaceAll(adressModels);
            }
        }
        if (requestCode == HttpConfig.adressDefalut.getType()) {
            // The new default is not read from the reply. Every row is cleared and the
            // long-pressed row is marked, so exactly one row shows as default.
            for (AdressModel adressModel : adapter.getData()) {
                adressModel.setIsDefault(false);
            }
            adapter.getItem(selectedPosition).setIsDefault(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {
        AddressApi.getInstance().getAddressList(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_address_list);
        listView = (ListView) findView(R.id.mListView);
        titleView = (MainTitleView) findView(R.id.title_view);
        refreshLayout = (PullToRefreshLayout)findView(R.id.pull_to_refresh);
        emptyView = (ViewGroup)findView(R.id.no_data_view);
        adapter = new AddressAdapter(this);
        listView.setAdapter(adapter);
        titleView.setOnTitleClickLisener(this);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // One dialog is built here and reused for every long press. This activity is its confirm
        // listener, so onClick below always means the user confirmed.
        dialog = (MessageDialog) DialogFactory.getInstance()
                .createMessageDialog(this, getResources().getString(R.string.defalut));
        dialog.setConfirmListener(this);
        setRefreshListener();
    }

    @Override
    protected void initData() {
        // When the "from" extra is absent, the screen stays in edit mode. Passing false makes a
        // tap return the address to the caller instead.
        editMode = getIntent().getBooleanExtra("from", true);

    }

    @Override
    public void onScrollStarted() {
        // A null model with request code 1 asks the editor to create a new address.
        ActivityNavigator.openEditAddress(this, (AdressModel) null, 1);

    }

    @Override
    public void onScrollStopped() {

    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AddressApi.getInstance().setDefaultAddress(this,adapter.getItem(selectedPosition).getId());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (editMode) {
            // Request code 2 opens an existing address. This class does not override
            // onActivityResult and relies on onResume to reload the list.
            ActivityNavigator.openEditAddress(this, adapter.getItem(i), 2);
        } else {
            Intent data = new Intent();
            data.putExtra("adress", adapter.getItem(i));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        dialog.show();
        selectedPosition = i;
        // Returning true consumes the long press, so the plain item click does not also fire.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen returns, including after the editor saves or deletes an
        // address.
        AddressApi.getInstance().getAddressList(this);
    }
}
