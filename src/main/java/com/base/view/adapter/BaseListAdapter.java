package com.base.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>列表适配器基类: 持有数据列表, 子类只写 getView
 * </p>
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	public Context context;
	public LayoutInflater inflater;
	public List<T> data;

	public BaseListAdapter(Context context) {
		this(context, null);
	}

	public BaseListAdapter(Context context, List<T> data) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.data = data == null ? new ArrayList<T>() : data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<T> getData() {
		return data;
	}

	// 替换全部数据, null 即清空; 传入 data 本身时只刷新
	public void replaceAll(Collection<? extends T> items) {
		if (items != data) {
			data.clear();
			if (items != null) {
				data.addAll(items);
			}
		}
		notifyDataSetChanged();
	}

	public void addAll(Collection<? extends T> items) {
		if (items != null) {
			data.addAll(items);
		}
		notifyDataSetChanged();
	}

	public void add(T item) {
		data.add(item);
		notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	protected <V extends View> V findView(View view, int id) {
		return (V) view.findViewById(id);
	}
}
