/*
 * Shows the goods list of a note. onCreateView fills the adapter from the NotesModel passed as the
 * "notes" argument, and a later getNotesDetail reply replaces that list. Both paths update the
 * adapter only when the model reports success and has a non-empty goods list, so an empty reply
 * leaves the earlier list in place.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.adapter.NotesGoodsAdapter;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.NotesModel;

import java.io.Serializable;
import java.util.List;

public class TopicBuyFragment extends BaseHutaoFragment{
	private ListView goodsListView; 
	private NotesGoodsAdapter goodsAdapter;
	private NotesModel notesModel;

	@Override
	public void onSuccess(Serializable obj, int flag,
			boolean result, Object msg) {
		// Only getNotesDetail replies are handled; other flags are ignored.
		if (flag == HttpConfig.getNotesDetail.getType()) {
			NotesModel models = (NotesModel) obj;
			if (models != null && models.isResult()) {
				NotesModel.NotesEntity data = models.getData();
				if (data!=null) {
					List<NotesModel.GoodsEntity> lists = data.getGoods_list();
					if (!CollectionUtils.isEmpty(lists)) {
						goodsAdapter.replaceAll(lists);
					}
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.topic_goods_layout,null);
		goodsListView = findViewInView(view, R.id.list_view);
		goodsAdapter = new NotesGoodsAdapter(getActivity());
		goodsListView.setAdapter(goodsAdapter);
		// Requires an arguments bundle; without one, getArguments returns null and this line
		// throws NullPointerException.
		notesModel = (NotesModel) this.getArguments().getSerializable("notes");
		if (notesModel != null && notesModel.isResult()) {
			NotesModel.NotesEntity data = notesModel.getData();
			if (data!=null) {
				List<NotesModel.GoodsEntity> lists = data.getGoods_list();
				if (!CollectionUtils.isEmpty(lists)) {
					goodsAdapter.replaceAll(lists);
				}
			}
		}
		return view;
	}
	

}
