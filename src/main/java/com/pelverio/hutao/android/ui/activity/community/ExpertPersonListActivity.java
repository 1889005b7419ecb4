/*
 * Fills a pull-to-refresh list of experts, handing its views to BaseHutaoPullListActivity through
 * the three getter overrides. initData puts two local ExportPersonModel entries into the adapter
 * and then requests personal info. loadData, another base-class override, sends the same request.
 * onSuccess forwards everything to the base class, and the scroll callbacks do nothing.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoPullListActivity;
import com.pelverio.hutao.android.ui.views.adapter.ExportPersonAdapter;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.pelverio.hutao.android.ui.views.widget.PullableListView;
import com.pelverio.hutao.android.ui.views.widget.ScrollListener;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.model.ExportPersonModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpertPersonListActivity extends BaseHutaoPullListActivity implements ScrollListener {
    private ListView listView;
    private ExportPersonAdapter adapter;
    private MainTitleView titleView;
    private PullToRefreshLayout refreshLayout;
    private List<ExportPersonModel> personList;

    @Override
    protected AbsListView getListView() {
        // Returns the list found in initView; it is null before initView runs.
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
    }

    @Override
    protected void loadData() {
        UserApi.getInstance().getPersonalInfo(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_expert_person_list);
        titleView = ((MainTitleView) findViewById(R.id.main_title_view));
        titleView.setOnTitleClickLisener(this);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        // Called after refreshLayout is assigned, so getRefreshLayout no longer returns null at
        // this point.
        setRefreshListener();
        // The found view is a PullableListView held in a plain ListView field.
        listView = (PullableListView) findViewById(R.id.content_view);

        adapter = new ExportPersonAdapter(this);

        personList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // Clearing first means a repeated call does not duplicate the two entries; replaceAll then
        // gives this list to the adapter.
        personList.clear();
        ExportPersonModel model = new ExportPersonModel();
        model.setPersonInfo("11111");
        ExportPersonModel model1 = new ExportPersonModel();
        model1.setPersonInfo("222");
        personList.add(model);
        personList.add(model1);
        adapter.replaceAll(personList);
        listView.setAdapter(adapter);
        UserApi.getInstance().getPersonalInfo(this);
    }

    @Override
    public void onScrollStarted() {

    }

    @Override
    public void onScrollStopped() {

    }
}
