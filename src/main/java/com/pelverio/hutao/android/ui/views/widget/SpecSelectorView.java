/*
 * Single-choice spec picker made of a title and a grid filled by SpecItemAdapter. It is loaded
 * either by setOnnDemoResult (items built from BaseSpViewModel and gated by stock) or by setResult
 * (items parsed from a string, not gated), and fromResult records which one was used. The first
 * item starts checked. A permitted tap unchecks all items, checks the tapped one, redraws the grid
 * and passes the view to the listener set by setOnItemClick. getResult then reads the checked
 * item's JSON, and the adapter overwrites currentModel while binding.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.platform.util.Logger;
import com.base.platform.util.ToastUtils;
import com.base.view.util.ViewUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.model.BaseSpViewModel;
import com.pelverio.hutao.model.ProduceSpViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SpecSelectorView extends LinearLayout implements View.OnClickListener {
	Context context;
	boolean fromResult;
	TextView titleView;
	GridView specGrid;
	ProduceSpViewModel currentModel;
	OnClickListener itemClickListener;
	SpecItemAdapter specAdapter;

	public SpecSelectorView(Context context) {
		super(context);
		View rootView = ViewUtils.inflate2(context, 2130903492, this);
		this.context = context;
		bindViews(rootView);
	}

	private void bindViews(View rootView) {
		titleView = (TextView) rootView.findViewById(R.id.title);
		specGrid = (GridView) rootView.findViewById(R.id.specGrid);
		specAdapter = new SpecItemAdapter(this, context);
		specGrid.setAdapter(specAdapter);
	}

	/**
	 * 获取选中规格对应的JSON，没有选中时返回null
	 * 
	 * @return
	 */
	public JSONObject getResult() {
		// Stops at the first checked item, so if several were checked the earliest one wins.
		JSONObject jsonObject = null;
		List<ProduceSpViewModel> list = specAdapter.getData();
		for (ProduceSpViewModel produceSpViewModel : list) {
			if (produceSpViewModel.isCheck()) {
				jsonObject = produceSpViewModel.getJson();
				break;
			}
		}
		return jsonObject;
	}

	@Override
	public void onClick(View v) {
		try {
			// Items loaded by setResult can be selected whatever their stock.
			if (fromResult) {
				// The tag is the position that SpecItemAdapter.getView stored on the cell.
				int position = Integer.parseInt(v.getTag().toString());
				ProduceSpViewModel localBaseSpViewModel = specAdapter.getItem(position);
				List<ProduceSpViewModel> specModelList = specAdapter.getData();
				// Every flag is cleared before one is set, so only the tapped item stays checked
				// when notifyDataSetChanged redraws the cells.
				for (ProduceSpViewModel model : specModelList) {
					model.setIsCheck(false);
				}
				localBaseSpViewModel.setIsCheck(true);
				specAdapter.notifyDataSetChanged();
				if (itemClickListener != null) {
					itemClickListener.onClick(v);
				}
				return;
			}
			// In stock-gated mode the tapped item is selected only when its store_nums parses
			// above zero; otherwise a sold-out toast is shown.
			if (Integer.parseInt(specAdapter.getItem(Integer.parseInt(v.getTag().toString())).getStore_nums()) > 0) {
				int position = Integer.parseInt(v.getTag().toString());
				ProduceSpViewModel localBaseSpViewModel = specAdapter.getItem(position);
				List<ProduceSpViewModel> specModelList = specAdapter.getData();
				for (ProduceSpViewModel model : specModelList) {
					model.setIsCheck(false);
				}
				localBaseSpViewModel.setIsCheck(true);
				specAdapter.notifyDataSetChanged();
				if (itemClickListener != null) {
					itemClickListener.onClick(v);
				}
				return;
			}
			ToastUtils.show2("该规格商品已售空");
		} catch (Exception e) {
			// A tag or stock string that fails to parse is logged here, before any check flag has
			// changed.
			Logger.error(e.getLocalizedMessage(), e);
		}
	}

	public void setOnItemClick(OnClickListener listener) {
		this.itemClickListener = listener;
	}

	public void setOnnDemoResult(List<BaseSpViewModel> spList) {
		List<ProduceSpViewModel> list = new ArrayList<ProduceSpViewModel>();
		for (int i = 0; i < spList.size(); i++) {
			BaseSpViewModel baseSpViewModel = spList.get(i);
			ProduceSpViewModel produceSpViewModel = new ProduceSpViewModel();
			produceSpViewModel.setValue(baseSpViewModel.getValue());
			produceSpViewModel.setStore_nums(baseSpViewModel.getStore_nums());
			// The first item starts checked, so getResult has a value before any tap; an empty
			// spList leaves nothing checked.
			if (i == 0) {
				produceSpViewModel.setIsCheck(true);
			}
			list.add(produceSpViewModel);
		}
		specAdapter.replaceAll(list);
		titleView.setText("系列");
		// Turns stock gating on, for both the adapter's listener choice and onClick.
		fromResult = false;
	}
	public void setResult(String value) {
		ProduceSpViewModel produceSpViewModel = new ProduceSpViewModel();
		// The title below is read from the same instance that parsed value.
		List<ProduceSpViewModel> modelList = produceSpViewModel.getSpModels(value);
		// Null or empty parse results skip the default check.
		if (modelList != null && !modelList.isEmpty()) {
			modelList.get(0).setIsCheck(true);
		}
		specAdapter.replaceAll(modelList);
		titleView.setText(produceSpViewModel.getName());
		// Selection made after this ignores stock.
		fromResult = true;
	}
}
