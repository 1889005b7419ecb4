/*
 * Walks the user down an area hierarchy one level per tap. Each tap records the tapped area in the
 * adapter. Until the adapter reports it is full, the screen asks AddressApi for that area's
 * children and appends the area's name to the header text. Once the adapter is full, the three
 * recorded areas go back to the caller as result extras and the screen closes.
 */
package com.pelverio.hutao.android.ui.activity.adress;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.AreaAdapter;
import com.pelverio.hutao.api.AddressApi;
import com.pelverio.hutao.model.AreaModels;

import java.io.Serializable;
import java.util.ArrayList;

public class CityActivity extends BaseHutaoActivity implements
		AdapterView.OnItemClickListener {

	TextView selectedText;

	ListView listView;

	AreaAdapter adapter;

	@Override
	public void onSuccess(Serializable response, int requestCode,
			boolean isSuccess, Object paramObject) {
		// getAreas is the only request this screen sends, so every response is cast to an area
		// list, and that level replaces whatever the adapter showed.
		AreaModels areaModel = (AreaModels) response;
		adapter.replaceAll(areaModel.getData());
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_city);
		selectedText = (TextView) findView(R.id.selectedText);
		listView = (ListView) findView(R.id.mListView);
		listView.setOnItemClickListener(this);
		adapter = new AreaAdapter(this);
		listView.setAdapter(adapter);

	}

	@Override
	protected void initData() {
		AddressApi.getInstance().getAreas(this, "");
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i,
			long l) {

		// This must run before isFull, so that the tapped area counts toward the selection.
		adapter.addArea(adapter.getItem(i));

		// Province, city and area all chosen: hand them back
		if (adapter.isFull()) {
			Intent data = new Intent();
			// EditeAdressActivity.onActivityResult reads the keys p, c and a back as province,
			// city and area.
			data.putExtra("p", adapter.getFirstArea());
			data.putExtra("c", adapter.getSecondArea());
			data.putExtra("a", adapter.getThirdArea());
			setResult(RESULT_OK, data);
			finish();
		} else {
			AddressApi.getInstance().getAreas(this, adapter.getItem(i).getArea_id());
			selectedText.setVisibility(View.VISIBLE);
			selectedText.append(adapter.getItem(i).getArea_name());
			// The list is emptied so the finished level disappears while the child level is
			// requested.
			adapter.replaceAll(new ArrayList());
		}

	}
}
