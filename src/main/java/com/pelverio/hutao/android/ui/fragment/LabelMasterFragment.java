/*
 * Lists LabelMasterModel entries for the tag id in the arguments, paged through
 * ForumApi.loadLabelMasterList with this fragment as the callback. Pull-down clears the list and
 * reloads page 1, and pull-up asks for the next page. onSuccess appends each non-empty page to
 * dataList, closes the gesture recorded in loadType and gives the adapter the whole list. A
 * FollowStatusReceiver2 listens for a follow-status broadcast for as long as the view exists.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.LabelMasterAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.LabelMasterModel;
import com.pelverio.hutao.api.ForumApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LabelMasterFragment extends BaseHutaoFragment implements PullNewLayoutListener {

    private ListView listView;

    private PullToRefreshNewLayout refreshLayout;

    private View emptyView;
    LabelMasterAdapter adapter;
    List<LabelMasterModel.LabelMasterEntity> dataList = new ArrayList<LabelMasterModel.LabelMasterEntity>();

    private int page = 1;

    private int pageSize = 20;

    private int loadType = -1;

    private String tagId;

    /**
     * It is registered in onCreateView and unregistered in onDestroyView. The two calls must stay
     * paired, because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    private FollowStatusReceiver2 followReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(
                R.layout.hutao_fragment_label_master, null);

        refreshLayout = findViewInView(contentView, R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);

        emptyView = findViewInView(contentView, R.id.empty_view);
        emptyView.setVisibility(View.INVISIBLE);

        listView = (ListView) findViewInView(contentView, R.id.listview);

        adapter = new LabelMasterAdapter(getActivity());
        listView.setAdapter(adapter);

        // Row actions go to LabelMasterActionAdapter, which is given this fragment.
        adapter.setListener(new LabelMasterActionAdapter(LabelMasterFragment.this));
        followReceiver = new FollowStatusReceiver2(this);
        // The receiver gets only broadcasts whose action equals this string.
        IntentFilter intenFilter = new IntentFilter("com.hengtong.hutao.action.follow.status");
        getActivity().registerReceiver(followReceiver, intenFilter);

        tagId = getArguments().getString("tagId");
        // Page 1 is requested while loadType is still -1, so its response closes no indicator.
        ForumApi.getInstance().loadLabelMasterList(LabelMasterFragment.this, tagId, page);
        return contentView;
    }

    @Override
    public void onSuccess(Serializable data, int tag, boolean flag, Object obj) {
        if (tag == HttpConfig.getLabelMasterList.getType()) {
            LabelMasterModel labelModel = (LabelMasterModel) data;
            if (labelModel.isResult()) {
                List<LabelMasterModel.LabelMasterEntity> list = labelModel.getData();
                if (!CollectionUtils.isEmpty(list)) {
                    // Pull-down becomes available only after a page with items arrives.
                    refreshLayout.setCanRefresh(true);
                    // Exactly pageSize (20) items enable pull-up and show emptyView; a shorter
                    // page, such as 7 items, disables pull-up.
                    if (list != null && list.size() == pageSize) {
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.setNoMoreItem(false);
                    } else {
                        refreshLayout.setNoMoreItem(true);
                    }
                    if (loadType == 0) {
                        refreshLayout.refreshFinish(0);
                        dataList.addAll(list);
                        adapter.replaceAll(dataList);
                    } else if (loadType == 1) {
                        refreshLayout.loadMoreFinish(0);
                        dataList.addAll(list);
                        adapter.replaceAll(dataList);
                    } else {
                        dataList.addAll(list);
                        adapter.replaceAll(dataList);
                    }
                } else {
                    // An empty page undoes the pull-up's increment, with a floor of 1, so the same
                    // page is requested next time; the gesture's indicator is still closed.
                    if (page > 1) {
                        page--;
                    }
                    if (loadType == 0) {
                        refreshLayout.refreshFinish(0);
                    } else if (loadType == 1) {
                        refreshLayout.loadMoreFinish(0);
                    }
                }
            } else {
                // An unsuccessful result is handled like an empty page.
                if (page > 1) {
                    page--;
                }
                if (loadType == 0) {
                    refreshLayout.refreshFinish(0);
                } else if (loadType == 1) {
                    refreshLayout.loadMoreFinish(0);
                }
            }
        }
    }

    @Override
    public void onPullDown(PullToRefreshNewLayout view) {
        // Emptying dataList and the adapter first makes the reloaded page 1 replace the list
        // instead of being added to it.
        dataList.clear();
        adapter.replaceAll(dataList);
        loadType = 0;
        page = 1;
        ForumApi.getInstance().loadLabelMasterList(this, tagId, page);
    }

    // 上拉加载数据，每次都会将数据插入到结尾
    @Override
    public void onPullUp(PullToRefreshNewLayout view) {
        loadType = 1;
        page++;
        ForumApi.getInstance().loadLabelMasterList(this, tagId, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyView comes before the fragment detaches, so getActivity still returns the
        // activity that registered the receiver.
        getActivity().unregisterReceiver(followReceiver);
    }
}
