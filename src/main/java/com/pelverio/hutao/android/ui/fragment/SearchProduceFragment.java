/*
 * Shows product search results in a two-column grid, appending each page from the product search
 * service to ProductAdapter4. The search broadcast receiver is registered on the activity in
 * onCreateView and removed in onDestroyView. page, pageSize and keyword sit in package-visible
 * fields beside the helper listeners built with this fragment.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.ProductAdapter4;
import com.pelverio.hutao.configer.enums.HttpConfig;

import java.io.Serializable;
import java.util.List;

/**
 *搜索的商品结果界面
 */
public class SearchProduceFragment extends BaseHutaoFragment
{
	/**
	 *主要的列表
	 */
	private RecyclerView recyclerView;
	/**
	 *主要的适配器
	 */
	ProductAdapter4 produceAdapter;
	//通知注册
	private SearchProduceBroadcastReceiver searchReceiver;
	//当前页号
	int page = 1;
	/*分页大小*/
	private int pageSize = 20; 
	/*搜索的关键字*/
	String keyword = "";
	
	@Override
	public void onSuccess(Serializable result, int serviceId, boolean resultSuccess, Object exParam)
	{
		if (serviceId == HttpConfig.produceBySearch.getType()) 
		{//搜索商品
			// The response is cast to a raw list and, unlike the note and user searches, has no
			// result flag to check.
			List productsModels = (List)result;
			if (!CollectionUtils.isEmpty(productsModels)) 
			{
				// A page of exactly 20 items leaves loading open, while fewer, for example 12,
				// marks the list finished through setLoadState(false, true) after adding them.
				if (productsModels != null&&productsModels.size()==pageSize) 
				{
					produceAdapter.addItems(productsModels);
					produceAdapter.notifyDataSetChanged();
				}else
				{
					produceAdapter.addItems(productsModels);
					produceAdapter.setLoadState(false, true);
					produceAdapter.notifyDataSetChanged();
				}
			}else
			{
				// An empty page rolls page back by one, never under 1.
				if (page>1) 
				{
					page--;
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_search_produce, null);
		recyclerView = (RecyclerView) view.findViewById(R.id.rv_search_data);
		
		recyclerView.setHasFixedSize(true);
		GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
		recyclerView.setLayoutManager(mLayoutManager);
		
		produceAdapter = new ProductAdapter4(getActivity());
		produceAdapter.setListener(new SearchProduceClickListener(this));
		recyclerView.setAdapter(produceAdapter);
		
		recyclerView.addOnScrollListener(new SearchProduceScrollListener(this));
		//注册广播
		searchReceiver = new SearchProduceBroadcastReceiver(this);
		// Same action as the note and user search fragments, so one broadcast reaches all three.
		IntentFilter filter=new IntentFilter("com.hengtong.hutao.action.search.all");
		getActivity().registerReceiver(searchReceiver,filter);
		return view;
	}
	
	
	/**
	 *页面销毁
	 */
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Must match the register call in onCreateView, or the receiver outlives the view on the
		// activity.
		getActivity().unregisterReceiver(searchReceiver);
	}
	
}
