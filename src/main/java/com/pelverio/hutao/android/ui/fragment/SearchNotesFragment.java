/*
 * Shows note search results in a two-column staggered grid, appending each page from the note
 * search service to NotesCategoryAdapter5. From onCreateView until onDestroyView it listens on the
 * activity for the shared search broadcast. page, pageSize and keyword are package-visible fields
 * beside the helper listener and receiver objects it passes itself to.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.NotesCategoryAdapter5;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.NotesCategoryModel;
import com.pelverio.hutao.model.NotesCategoryModel.NotesCategoryEntity;

import java.io.Serializable;
import java.util.List;

/**
 *搜索的笔记结果界面
 */
public class SearchNotesFragment extends BaseHutaoFragment
{
	/**
	 *主要的列表
	 */
	private RecyclerView recyclerView;
	/**
	 *主要的适配器
	 */
	NotesCategoryAdapter5 notesAdapter;
	//通知注册
	private SearchNotesBroadcastReceiver searchReceiver;
	//当前页号
	int page = 1;
	/*分页大小*/
	private int pageSize = 20; 
	/*搜索的关键字*/
	String keyword = "";
	
	@Override
	public void onSuccess(Serializable result, int serviceId, boolean resultSuccess, Object exParam)
	{
		if (serviceId == HttpConfig.searchNote.getType()) 
		{//笔记
			NotesCategoryModel notesCategoryModel = (NotesCategoryModel)result;
			// Only a non-null model flagged by isResult is used; any other outcome, like an empty
			// page, steps page back by one but never below 1.
			if (notesCategoryModel != null && notesCategoryModel.isResult()) 
			{
				List<NotesCategoryEntity> notesCategoryEntitys = notesCategoryModel.getData();
				if (!CollectionUtils.isEmpty(notesCategoryEntitys)) 
				{
					// A full page of 20 may be followed by more, while a shorter one, such as 7
					// items, is taken as the last, so setLoadState(false, true) follows adding it.
					if (notesCategoryEntitys != null&&notesCategoryEntitys.size()==pageSize) 
					{
						notesAdapter.addItems(notesCategoryEntitys);
						notesAdapter.notifyDataSetChanged();
					}else
					{
						notesAdapter.addItems(notesCategoryEntitys);
						notesAdapter.setLoadState(false, true);
						notesAdapter.notifyDataSetChanged();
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
		View view = inflater.inflate(R.layout.fragment_search_notes, null);
		recyclerView = (RecyclerView) view.findViewById(R.id.rv_search_data);
		
		recyclerView.setHasFixedSize(true);
		//瀑布流效果设置
		StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		// GAP_HANDLING_NONE stops the layout manager from moving items to close gaps between the
		// uneven columns.
		mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		recyclerView.setLayoutManager(mLayoutManager);
		
		notesAdapter = new NotesCategoryAdapter5(getActivity());
		notesAdapter.setListener(new NotesCategoryClickListener(this));
		recyclerView.setAdapter(notesAdapter);
		
		recyclerView.addOnScrollListener(new SearchNotesScrollListener(this, mLayoutManager));
		//注册广播
		searchReceiver = new SearchNotesBroadcastReceiver(this);
		// The product and user search fragments listen for this same action, so one search
		// broadcast reaches each of them that has a view.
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
		// Pairs with the registration in onCreateView; without it the receiver would stay
		// registered on the activity after the view is gone.
		getActivity().unregisterReceiver(searchReceiver);
	}
	
}
