/*
 * Shows one of three master rankings, chosen by the "index" argument: 0 loads "follow", 1 loads
 * "share" and 2 loads "order". They appear in a ListView inside a PullToRefreshNewLayout.
 * onCreateView styles the title bar for the tab, requests the first page and registers
 * FollowStatusReceiver for the follow-status broadcast, which this class's own sendFollowStatus
 * also sends. Pull-down clears the list and reloads page 1, and pull-up asks for the next page;
 * loadType records which gesture started the pending request, so onSuccess can close the matching
 * indicator. All pages accumulate in masterList, and the whole list is handed to the adapter each
 * time. onDestroyView resets the paging state and unregisters the receiver.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.android.ui.views.adapter.MasterAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.MasterModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MasterRankingFragment extends BaseHutaoFragment implements
        PullNewLayoutListener {

    private TextView titleView;
    private ImageView iconView;
    private RelativeLayout titleBar;
    private ListView listView;
    private PullToRefreshNewLayout refreshLayout;
    MasterAdapter adapter;

    private View emptyView;
    private FollowStatusReceiver followReceiver;
    /**
     * Chooses both the header styling and the list kind sent to loadMasterList; a value outside 0
     * to 2 styles nothing and loads nothing.
     */
    private int tabIndex = 0;
    private int page = 1;
    private int pageSize = 20;

    /**
     * 0: pull down, 1: pull up, -1: first load
     */
    private int loadType = -1;

    /**
     * Holds every entry loaded since the last pull-down, and each response replaces the adapter's
     * contents with all of it; two full pages give 40 entries.
     */
    List<MasterModel.MasterEntity> masterList = new ArrayList<MasterModel.MasterEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(2130903397,
                null);

        titleBar = (RelativeLayout) contentView
                .findViewById(2131558766);
        iconView = (ImageView) contentView.findViewById(2131559573);
        titleView = (TextView) contentView
                .findViewById(2131559574);

        refreshLayout = (PullToRefreshNewLayout) findViewInView(contentView,
                2131558534);
        refreshLayout.setOnRefreshListener(this);
        // Refresh is disabled and no more items is set until the first full page arrives and
        // onSuccess enables loading more.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setNoMoreItem(true);
        emptyView = findViewInView(contentView, 2131558537);
        emptyView.setVisibility(View.INVISIBLE);

        // "index" is read from the arguments, which must be present; a missing key reads as 0.
        tabIndex = getArguments().getInt("index");
        listView = (ListView) contentView.findViewById(2131559576);
        adapter = new MasterAdapter(getActivity(), tabIndex);
        adapter.setActionListener(new MasterFollowClickHandler(this));
        listView.setAdapter(adapter);

        switch (tabIndex) {
            case 0:
                titleBar.setBackgroundColor(Color.parseColor("#D62051"));
                titleView.setText(getActivity().getResources().getString(
                        2131100131));
                iconView.setImageResource(2130838091);
                // The first load runs with loadType -1, so neither refreshFinish nor
                // loadMoreFinish is called for it.
                ForumApi.getInstance().loadMasterList(this, "follow", page);
                break;

            case 1:
                titleBar.setBackgroundColor(Color.parseColor("#0FAE92"));
                titleView.setText(getActivity().getResources().getString(
                        2131100357));
                iconView.setImageResource(2130838098);
                ForumApi.getInstance().loadMasterList(this, "share", page);
                break;

            case 2:
                titleBar.setBackgroundColor(Color.parseColor("#3C2C8E"));
                titleView.setText(getActivity().getResources().getString(
                        2131100100));
                iconView.setImageResource(2130838087);
                ForumApi.getInstance().loadMasterList(this, "order", page);
                break;

            default:
                break;
        }

        // Registered on the activity for each view creation and unregistered in onDestroyView, so
        // the two calls must stay paired.
        followReceiver = new FollowStatusReceiver(this);
        IntentFilter filter = new IntentFilter(
                "com.hengtong.hutao.action.follow.status");
        getActivity().registerReceiver(followReceiver, filter);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The fragment instance can outlive its view, so paging restarts at page 1 with an empty
        // list when the view is created again.
        page = 1;
        masterList.clear();
        adapter = null;
        getActivity().unregisterReceiver(followReceiver);
    }

    @Override
    public void onSuccess(Serializable result, int nTag, boolean successful,
                          Object cookie) {
        // Only GetMasterList responses are handled.
        if (nTag == HttpConfig.GetMasterList.getType()) {
            MasterModel masterResult = (MasterModel) result;
            if (masterResult.isResult()) {
                List<MasterModel.MasterEntity> data = masterResult.getData();
                if (!CollectionUtils.isEmpty(data)) {
                    // A full page of 20 allows pull-up again; a page of 7 marks no more items.
                    if (data != null && data.size() == pageSize) {
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.setNoMoreItem(false);
                    } else {
                        refreshLayout.setNoMoreItem(true);
                    }

                    // All three branches append and push the full list, and they differ only in
                    // which indicator they close; after a pull-down, masterList was already
                    // cleared, so it ends up holding page 1 alone.
                    if (loadType == 0) {
                        refreshLayout.refreshFinish(0);
                        masterList.addAll(data);
                        adapter.replaceAll(masterList);
                    } else if (loadType == 1) {
                        refreshLayout.loadMoreFinish(0);
                        masterList.addAll(data);
                        adapter.replaceAll(masterList);
                    } else {
                        masterList.addAll(data);
                        adapter.replaceAll(masterList);
                    }
                } else {
                    // An empty page still closes the spinner; e.g. a pull-up to page 3 that
                    // returns nothing leaves `page` at 2.
                    finishPull();
                    if (page > 1) {
                        page--;
                    }
                }
            } else {
                finishPull();
                if (page > 1) {
                    page--;
                }
            }
        }
    }

    /**
     * Closes whichever indicator loadType names; for the first load (-1) there is nothing to
     * close.
     */
    private void finishPull() {
        if (loadType == 0) {
            refreshLayout.refreshFinish(0);
        } else if (loadType == 1) {
            refreshLayout.loadMoreFinish(0);
        }
    }

    @Override
    public void onPullDown(PullToRefreshNewLayout layout) {


        // Empties both the list and the adapter before the request, so stale rows are gone while
        // the refresh runs.
        masterList.clear();
        adapter.replaceAll(masterList);

        loadType = 0;
        page = 1;
        switch (tabIndex) {
            case 0:
                ForumApi.getInstance().loadMasterList(this, "follow", page);
                break;

            case 1:
                ForumApi.getInstance().loadMasterList(this, "share", page);
                break;

            case 2:
                ForumApi.getInstance().loadMasterList(this, "order", page);
                break;

            default:
                break;
        }
    }

    @Override
    public void onPullUp(PullToRefreshNewLayout layout) {
        loadType = 1;
        // Incremented before the request; onSuccess undoes it if the page is empty or
        // unsuccessful.
        page++;
        switch (tabIndex) {
            case 0:
                ForumApi.getInstance().loadMasterList(this, "follow", page);
                break;

            case 1:
                ForumApi.getInstance().loadMasterList(this, "share", page);
                break;

            case 2:
                ForumApi.getInstance().loadMasterList(this, "order", page);
                break;

            default:
                break;
        }
    }

    /**
     * Sends the entity's user id and follow state; the receiver registered in onCreateView matches
     * this same action.
     */
    void sendFollowStatus(MasterModel.MasterEntity data) {
        Intent intent = new Intent();
        intent.setAction("com.hengtong.hutao.action.follow.status");
        intent.putExtra("user_id", data.getUser_id());
        intent.putExtra("follow_status", data.getIs_follow());
        getActivity().sendBroadcast(intent);
    }
}
