/*
 * Pages through the user's points records, income for tab index 0 and expense otherwise, using
 * AccountRequest.loadPointsList with this fragment as the callback. Pull-down is disabled, so more
 * data comes only from pull-up, which raises page and sets loadType before each request. onSuccess
 * appends every non-empty page to datalist and gives the adapter the whole accumulated list.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.IntegralDetailAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.IntegralDetailModel;
import com.pelverio.hutao.api.AccountRequest;
import com.pelverio.hutao.api.UserPrefs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralFragment extends BaseHutaoFragment implements PullNewLayoutListener {

    private ListView listView;

    private PullToRefreshNewLayout refreshLayout;

    private View emptyView;
    private IntegralDetailAdapter adapter;
    private int tabIndex = 0;
    List<IntegralDetailModel.IntegralDetailEntity> datalist = new ArrayList<IntegralDetailModel.IntegralDetailEntity>();

    private int page = 1;

    private int pageSize = 20;

    /**
     * -1 marks the initial load, which has no gesture to finish; 1 marks a pull-up.
     */
    private int loadType = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(
                R.layout.hutao_fragment_points_detail, null);

        refreshLayout = findViewInView(contentView, R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);
        // Pull-down is off and onPullDown is empty, so a loaded list is never reset. Pull-up stays
        // off until a full page arrives.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);

        emptyView = findViewInView(contentView, R.id.empty_view);
        emptyView.setVisibility(View.INVISIBLE);

        listView = (ListView) findViewInView(contentView, R.id.points_listview);

        adapter = new IntegralDetailAdapter(getActivity());
        listView.setAdapter(adapter);

        tabIndex = getArguments().getInt("index");
        if (tabIndex == 0) {
            AccountRequest.getInstance().loadPointsList(IntegralFragment.this, "income",
                    UserPrefs.getInstance().getUid(), page);
        } else {
            AccountRequest.getInstance().loadPointsList(IntegralFragment.this, "expense",
                    UserPrefs.getInstance().getUid(), page);
        }
        return contentView;
    }

    @Override
    public void onSuccess(Serializable data, int tag, boolean flag, Object obj) {
        if (tag == HttpConfig.getPointsList.getType()) {
            IntegralDetailModel integralModel = (IntegralDetailModel) data;
            if (integralModel != null && integralModel.isResult()) {
                List<IntegralDetailModel.IntegralDetailEntity> list = integralModel.getData();
                if (!CollectionUtils.isEmpty(list)) {
                    // Exactly pageSize (20) items enable pull-up and show emptyView; a shorter
                    // page, such as 12 items, disables pull-up.
                    if (list != null && list.size() == pageSize) {
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.setNoMoreItem(false);
                    } else {
                        refreshLayout.setNoMoreItem(true);
                    }
                    // Both branches append the same way; only a pull-up also ends the loading
                    // indicator.
                    if (loadType == 1) {
                        refreshLayout.loadMoreFinish(0);
                        datalist.addAll(list);
                        adapter.replaceAll(datalist);
                    } else {
                        datalist.addAll(list);
                        adapter.replaceAll(datalist);
                    }
                } else {
                    // An empty or unsuccessful page is undone. If pull-up raised page from 2 to 3,
                    // it drops back to 2, so the next pull-up asks for page 3 again. The floor of
                    // 1 keeps the first page number.
                    if (page > 1) {
                        page--;// 数据返回空，则累减
                    }
                    if (loadType == 1) {
                        refreshLayout.loadMoreFinish(0);
                    }
                }
            } else {
                if (page > 1) {
                    page--;
                }
                if (loadType == 1) {
                    refreshLayout.loadMoreFinish(0);
                }
            }
        }
    }

    @Override
    public void onPullDown(PullToRefreshNewLayout view) {
    }

    // 上拉加载数据，每次都会将数据插入到结尾
    @Override
    public void onPullUp(PullToRefreshNewLayout view) {
        // The income or expense choice here must match the one in onCreateView.
        loadType = 1;
        page++;
        if (tabIndex == 0) {
            AccountRequest.getInstance().loadPointsList(IntegralFragment.this, "income",
                    UserPrefs.getInstance().getUid(), page);
        } else {
            AccountRequest.getInstance().loadPointsList(IntegralFragment.this, "expense",
                    UserPrefs.getInstance().getUid(), page);
        }
    }
}
