package com.pelverio.hutao.android.ui.activity;

import com.pelverio.hutao.android.ui.views.widget.PullRefreshListener;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;

import java.io.Serializable;

public abstract class BaseHutaoPullListActivity extends BaseHutaoListActivity implements PullRefreshListener {

	protected abstract PullToRefreshLayout getRefreshLayout();

	@Override
	public void onSuccess(Serializable body, int responseCode, boolean isCache, Object arg3) {
		finishRefreshOrLoad(0, getRefreshLayout(), refreshMode);
	}

	@Override
	public void onFailure(Exception ex) {
		super.onFailure(ex);
		finishRefreshOrLoad(1, getRefreshLayout(), refreshMode);
	}

	protected abstract void loadData();

	// 0: 无, 1: 刷新, 2: 加载更多
	private byte refreshMode = 0;

	@Override
	public void onRefresh() {
		refreshMode = 1;
		loadData();
	}

	@Override
	public void onLoadMore() {
		refreshMode = 2;
		loadData();
	}

	protected void setRefreshListener() {
		getRefreshLayout().setOnRefreshListener(this);
	}
}
