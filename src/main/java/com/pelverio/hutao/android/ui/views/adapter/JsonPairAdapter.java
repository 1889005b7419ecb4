/*
 * Shows a list of JSON objects as two-text rows. For each object, the first text gets the name
 * field and the second gets the value field.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.platform.util.JsonFields;
import com.base.view.adapter.BaseListAdapter;
import com.pelverio.hutao.R;

import org.json.JSONObject;

public class JsonPairAdapter extends BaseListAdapter<JSONObject> {

	public JsonPairAdapter(Context ctx) {
		super(ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_json_pair,null);
		}

		TextView name_tv = (TextView) convertView.findViewById(R.id.reason);
		TextView value_tv = (TextView) convertView.findViewById(R.id.n);

		JSONObject obj = getItem(position);
		// Each object is turned back into text and the field is read from that string; each of the
		// two lookups repeats the conversion.
		name_tv.setText(JsonFields.getString2(obj.toString(),"name"));
		value_tv.setText(JsonFields.getString2(obj.toString(),"value"));
		return convertView;
	}
}
