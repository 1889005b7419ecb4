/*
 * Shows the product categories of one country, chosen by an index in the fragment arguments, and
 * loads them through ProductApi with this fragment as the callback. onCreateView, onResume,
 * pull-down and pull-up all send the same category request for countryId. Every response goes to
 * onSuccess, which first closes the pull gesture recorded in refreshMode and then replaces the
 * adapter's contents.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.base.platform.util.Logger;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.CategoryAdapter;
import com.pelverio.hutao.android.ui.views.widget.PullRefreshListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ProductApi;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class GlobalSellNextFragment extends BaseHutaoFragment implements View.OnClickListener, PullRefreshListener {
	ListView listView;
	private PullToRefreshLayout refreshLayout;
	CategoryAdapter adapter;
	/**
	 * 0 means no gesture yet, 1 a pull-down refresh, 2 a pull-up load. It keeps its last value, so
	 * later responses (for example the one from onResume) call the matching finish method again.
	 */
	private byte refreshMode = 0;
	Context context;
	private String countryName;
	String countryId = "659004404";

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void onSuccess(Serializable data, int tag, boolean flag, Object obj) {
		if (refreshMode == 1) {
			refreshLayout.refreshFinish(0);
		} else if (refreshMode == 2) {
			refreshLayout.loadMoreFinish(0);
		}
		// Only country-category responses change the list, and an empty result leaves the current
		// items in place.
		if (tag == HttpConfig.countryCategry.getType()) {
			List list = (List) data;
			if (!CollectionUtils.isEmpty(list)) {
				adapter.replaceAll((Collection) list);
			}
		}
	}

	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		updateRefreshState(1, refreshLayout, refreshMode);
	}

	@Override
	public void onRefresh() {
		refreshMode = 1;
		ProductApi.getInstance().getCountryCategory(this, countryId);
	}

	@Override
	public void onLoadMore() {
		// Load-more sends exactly the refresh request, with no page number, so its result replaces
		// the list instead of extending it.
		refreshMode = 2;
		ProductApi.getInstance().getCountryCategory(this, countryId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View contentView = inflater.inflate(
				R.layout.hutao_fragment_global_sell_next, null);
		// The "MyFragment" argument holds an index as a string; a missing or non-numeric value
		// makes Integer.parseInt below throw.
		countryName = getArguments().getString("MyFragment");
		listView = (ListView) contentView
				.findViewById(R.id.common_pull_listview);
		adapter = new CategoryAdapter(getActivity());
		listView.setAdapter(adapter);

		refreshLayout = (PullToRefreshLayout) contentView
				.findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(this);
		Logger.logError("number"+countryName);
		// Indices 0 to 5 each set countryId and pass the same id with a label to the adapter; for
		// example, index 3 selects "659004407". Any other index keeps the default id and sets no
		// filter.
		if(Integer.parseInt(countryName)==0){
			countryId = "659004404";
			adapter.setFilter("659004404", "澳洲");
		}else if(Integer.parseInt(countryName)==1){
			countryId = "659004405";
			adapter.setFilter("659004405", "新西兰");
		}else if(Integer.parseInt(countryName)==2){
			countryId = "659004409";
			adapter.setFilter("659004409", "韩国");
		}else if(Integer.parseInt(countryName)==3){
			countryId = "659004407";
			adapter.setFilter("659004407", "日本");
		}else if(Integer.parseInt(countryName)==4){
			countryId = "659004411";
			adapter.setFilter("659004411", "白俄罗斯");
		}else if(Integer.parseInt(countryName)==5){
			countryId = "659004406";
			adapter.setFilter("659004406", "美国");
		}
		// onResume runs after onCreateView in the lifecycle and sends this request again, so the
		// first display fetches the categories twice.
		ProductApi.getInstance().getCountryCategory(
				GlobalSellNextFragment.this, countryId);
		return contentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		ProductApi.getInstance().getCountryCategory(
				GlobalSellNextFragment.this, countryId);
	}
}
