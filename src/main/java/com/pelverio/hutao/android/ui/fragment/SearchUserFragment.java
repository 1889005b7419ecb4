/*
 * Shows user search results in a vertical list with thin dividers, appending each page from the
 * friend search service to MasterSearchAdapter2. Like the note and product search fragments, it
 * registers a receiver for the shared search action on the activity when its view is built and
 * unregisters it when the view is destroyed. page, pageSize and keyword are package-visible for
 * the helper listener and receiver objects it passes itself to.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.MasterSearchAdapter2;
import com.pelverio.hutao.android.ui.views.widget.DividerItemDecoration;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.MasterSearchModel;
import com.pelverio.hutao.model.MasterSearchModel.DataEntity;

import java.io.Serializable;
import java.util.List;

/**
 *搜索的用户结果界面
 */
public class SearchUserFragment extends BaseHutaoFragment
{
	/**
	 *主要的列表
	 */
	private RecyclerView recyclerView;
	/**
	 *主要的适配器
	 */
	MasterSearchAdapter2 userAdapter;
	//通知注册
	private SearchUserBroadcastReceiver searchReceiver;
	//当前页号
	int page = 1;
	/*分页大小*/
	private int pageSize = 20; 
	/*搜索的关键字*/
	String keyword = "";
	
	@Override
	public void onSuccess(Serializable result, int serviceId, boolean resultSuccess, Object exParam)
	{
		if (serviceId == HttpConfig.getSearchFriendList.getType()) 
		{//用户(达人)
			MasterSearchModel masterSearchModel = (MasterSearchModel)result;
			// Only a non-null model whose isResult is true adds rows; otherwise, as with an empty
			// page, page drops by one but stays at least 1.
			if (masterSearchModel != null && masterSearchModel.isResult()) 
			{
				// Despite its name, this list holds the user DataEntity rows.
				List<DataEntity> notesCategoryEntitys = masterSearchModel.getData();
				if (!CollectionUtils.isEmpty(notesCategoryEntitys)) 
				{
					// With pageSize 20, a page of 20 keeps more loading possible, while 5 rows,
					// say, are added and then setLoadState(false, true) marks the end.
					if (notesCategoryEntitys != null&&notesCategoryEntitys.size()==pageSize) 
					{
						userAdapter.addItems(notesCategoryEntitys);
						userAdapter.notifyDataSetChanged();
					}else
					{
						userAdapter.addItems(notesCategoryEntitys);
						userAdapter.setLoadState(false, true);
						userAdapter.notifyDataSetChanged();
					}
				}else
				{
					if (page>1) 
					{
						page--;
					}
				}
			}else
			{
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
		View view = inflater.inflate(R.layout.fragment_search_user, null);
		recyclerView = (RecyclerView) view.findViewById(R.id.rv_search_data);
		
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(mLayoutManager);
		// Dividers run between the vertical rows, with divider size 2 and the white_F2F2F2 colour
		// resource.
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(LinearLayoutManager.VERTICAL);
		dividerItemDecoration.setDividerSize(2);
		dividerItemDecoration.setColor(getResources().getColor(R.color.white_F2F2F2));
		recyclerView.addItemDecoration(dividerItemDecoration);
		
		userAdapter = new MasterSearchAdapter2(getActivity());
		userAdapter.setListener(new SearchUserClickListener(this));
		recyclerView.setAdapter(userAdapter);
		
		recyclerView.addOnScrollListener(new SearchUserScrollListener(this));
		//注册广播
		searchReceiver = new SearchUserBroadcastReceiver(this);
		// Shared with the note and product search fragments, so one broadcast reaches every one of
		// them that has a view.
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
		// Must stay paired with the registration in onCreateView so no receiver is left on the
		// activity after the view goes.
		getActivity().unregisterReceiver(searchReceiver);
	}
	
}
