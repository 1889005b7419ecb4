/*
 * Shows one type of topic as a paged list with pull-down refresh and pull-up loading. onCreateView
 * restores topicType from the arguments and requests page 1. onPullDown restarts from page 1 with
 * a cleared list, and onPullUp requests the next page. onSuccess appends each page to topics and
 * hands the whole list to the adapter, with page and loadMode shared between the pull handlers and
 * onSuccess.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.TopicAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullNewLayoutListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.TopicModel;
import com.pelverio.hutao.model.TopicModel.TopicEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表
 */
public class TopicListFragment extends BaseHutaoFragment implements PullNewLayoutListener {

	List<TopicEntity> topics = new ArrayList<TopicEntity>();

	private TopicAdapter adapter;

	private PullToRefreshNewLayout refreshLayout;

	private View footerView;

	private ListView listView;

	private View emptyView;

	private int topicType = 2;
	private int page = 1;
	private int pageSize = 20;
	
	/**刷新模式*/
	private int loadMode = -1;

	/**
	 * The framework recreates fragments through this constructor; topicType comes back from the
	 * arguments.
	 */
	public TopicListFragment() {
	}

	/**
	 * Also stores topicType in the arguments, so onCreateView reads the same value after
	 * recreation through the empty constructor.
	 */
	public TopicListFragment(int topicType) {
		this.topicType = topicType;
		Bundle args = new Bundle();
		args.putInt("topicType", topicType);
		setArguments(args);
	}

	@Override
	public void onPullDown(PullToRefreshNewLayout refreshLayout) {
		// The list is emptied and shown empty before the request, so the refreshed page 1 replaces
		// the old items rather than extending them.
		topics.clear();
		adapter.replaceAll(topics);
		loadMode = 0; // 下拉刷新
		page = 1;
		ForumApi.getInstance().loadTopicList(this, topicType, page);
	}

	@Override
	public void onSuccess(Serializable data, int type, boolean isLoadMore, Object tag) {
		if (type == HttpConfig.getTopicList.getType()) {
			TopicModel rsp = (TopicModel) data;
			if (rsp.isResult()) {
				List<TopicEntity> messages = rsp.getData();
				if (!CollectionUtils.isEmpty(messages)) {
					// Pull-down refresh stays off until the first non-empty page arrives.
					refreshLayout.setCanRefresh(true);
					// Exactly pageSize (20) items suggests another page, so loading more is
					// enabled and the footer shown; fewer items mark the end.
					if (null != messages && messages.size() == pageSize) {
						footerView.setVisibility(View.VISIBLE);
						refreshLayout.setNoMoreItem(false);
					} else {
						refreshLayout.setNoMoreItem(true);
					}
					if (loadMode == 0) {
						refreshLayout.refreshFinish(0);
						topics.addAll(messages);
						adapter.replaceAll(topics);
					} else if (loadMode == 1){
						refreshLayout.loadMoreFinish(0);
						topics.addAll(messages);
						adapter.replaceAll(topics);
					} else {
						topics.addAll(messages);
						adapter.replaceAll(topics);
					}
				} else {
					// An empty page steps page back, so a pull-up to page 3 that returns nothing
					// leaves page at 2 and the next pull asks for 3 again. The pull then finishes
					// with code 0.
					if (page > 1) {
						page = page - 1;
					}
					if (loadMode == 0) {
						refreshLayout.refreshFinish(0);
					} else if (loadMode == 1) {
						refreshLayout.loadMoreFinish(0);
					}
					// 列表为空时显示空图
					if(CollectionUtils.isEmpty(topics)) 
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				// A failed result rolls page back the same way and finishes the pull with code 1.
				// The empty image appears only if nothing was loaded before.
				if (page > 1) {
					page = page - 1;
				}
				if (loadMode == 0) {
					refreshLayout.refreshFinish(1);
				} else if (loadMode == 1) {
					refreshLayout.loadMoreFinish(1);
				}
				// 列表为空时显示空图
				if(CollectionUtils.isEmpty(topics)) 
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	
	@Override
	public void onPullUp(PullToRefreshNewLayout refreshLayout) {
		loadMode = 1; // 上拉加载
		page = page + 1;
		ForumApi.getInstance().loadTopicList(this, topicType, page);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getArguments() != null) {
			topicType = getArguments().getInt("topicType");
		}
		View v = inflater.inflate(R.layout.fragment_topic_list, null);
		refreshLayout = (PullToRefreshNewLayout) findViewInView(v, R.id.pull_refresh_layout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setCanRefresh(false);
		refreshLayout.setNoMoreItem(true);
		footerView = findViewInView(v, R.id.empty_view);
		footerView.setVisibility(View.INVISIBLE);
		// 空图
		emptyView = findViewInView(v, R.id.rl_recordempty);
		// 列表
		listView = (ListView) findViewInView(v, R.id.topic_list_view);
		adapter = new TopicAdapter(getActivity());
		listView.setAdapter(adapter);
		ForumApi.getInstance().loadTopicList(this, topicType, page);
		return v;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Resetting page and topics lets a recreated view start from an empty list, since its
		// onCreateView requests page 1 with a new adapter.
		page = 1;
		topics.clear();
		adapter = null;
	}

}
