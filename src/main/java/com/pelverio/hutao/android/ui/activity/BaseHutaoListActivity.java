package com.pelverio.hutao.android.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.framwork.exc.BadSeverExcetion;
import com.base.framwork.exc.NoConnectExctption;
import com.base.framwork.exc.TimeOutException;
import com.base.framwork.http.DataCallback;
import com.base.view.util.ViewUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.exception.NullDataException;

public abstract class BaseHutaoListActivity extends BaseHutaoActivity implements DataCallback {

	protected abstract AbsListView getListView();

	protected abstract BaseAdapter getListAdapter();

	@Override
	public void onFailure(Exception ex) {
		super.onFailure(ex);
		showEmptyView(ex, getListAdapter(), getListView());
	}

	public synchronized void showEmptyView(Exception ex, BaseAdapter adapter, AbsListView listView) {
		if (ViewUtils.isEmpty(adapter)) {
			View emptyView = getLayoutInflater().inflate(2130903477, null);
			emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			ImageView iv = (ImageView) findView(emptyView, R.id.empty_image);
			TextView tView = (TextView) findView(emptyView, R.id.empty_text);
			if (ex instanceof TimeOutException || ex instanceof NoConnectExctption || ex instanceof BadSeverExcetion) {
				iv.setImageResource(2130837978);
				tView.setText("网络不好啊");
			}
			if (ex instanceof NullDataException) {
				iv.setImageResource(2130837977);
				tView.setText("没有找到结果");
			}
			((ViewGroup) listView.getParent()).addView(emptyView);
			listView.setEmptyView(emptyView);
		}
	}
}
