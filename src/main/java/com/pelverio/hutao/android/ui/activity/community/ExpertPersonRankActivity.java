/*
 * Shows an expert ranking in a pull-to-refresh list built on BaseHutaoPullListActivity, filled
 * with ten empty BaseModel rows. initView creates the adapter, gives it rankList through
 * replaceAll and attaches it. initData rebuilds the ten rows in that same list, calls
 * notifyDataSetChanged, then sends the personal-info request that loadData also sends. onSuccess
 * defers to the base class and logs each call, and onItemClick opens the expert home page.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoPullListActivity;
import com.pelverio.hutao.android.ui.views.adapter.ProfileAdapter;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.pelverio.hutao.android.ui.views.widget.ScrollListener;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpertPersonRankActivity extends BaseHutaoPullListActivity implements
        AdapterView.OnItemClickListener, ScrollListener {
    private ListView listView;
    private ProfileAdapter adapter;
    private MainTitleView titleView;
    private PullToRefreshLayout refreshLayout;
    private List<BaseModel> rankList;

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
    public void onSuccess(Serializable model, int type, boolean err, Object error) {
        super.onSuccess(model, type, err, error);
        // Logs at error level on every response, after the base class has handled it.
        Logger.logError("run onData");
    }

    @Override
    protected void loadData() {
        UserApi.getInstance().getPersonalInfo(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_expert_rank);
        titleView = ((MainTitleView) findViewById(R.id.rank_title_view));
        titleView.setOnTitleClickLisener(this);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh);
        setRefreshListener();
        adapter = new ProfileAdapter(this);
        rankList = new ArrayList<BaseModel>();
        rankList.clear();
        for (int i = 0; i < 10; i++) {
            BaseModel model = new BaseModel();
            rankList.add(model);
        }
        adapter.replaceAll(rankList);
        // The adapter is filled before the list view is found; the order does not matter because
        // setAdapter comes after both.
        listView = (ListView) findView(R.id.lv_rank);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Clears and refills rankList so the count stays at ten, then notifies the adapter.
        rankList.clear();
        for (int i = 0; i < 10; i++) {
            BaseModel model = new BaseModel();
            rankList.add(model);
        }
        adapter.notifyDataSetChanged();
        UserApi.getInstance().getPersonalInfo(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Every row opens the same expert home page; the position and id are ignored.
        ActivityNavigator.openExpertPersonHomePage(this);

    }

    @Override
    public void onScrollStarted() {

    }

    @Override
    public void onScrollStopped() {

    }
}
