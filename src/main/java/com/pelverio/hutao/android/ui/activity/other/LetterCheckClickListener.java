/*
 * In multi-select mode, flips the tapped row's checkbox, records the new state by position in the
 * adapter's checked-state map, and then sets the select-all button from whether every recorded row
 * is checked.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.view.View;
import android.widget.AdapterView;

import com.pelverio.hutao.android.ui.views.adapter.InsideLetterHolder;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

class LetterCheckClickListener implements AdapterView.OnItemClickListener {

	final InsideLettersActivity activity;

	LetterCheckClickListener(InsideLettersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		InsideLetterHolder holder = (InsideLetterHolder) v.getTag();
		holder.checkBox.toggle();
		activity.letterAdapter.getCheckedStates().put(position,
				holder.checkBox.isChecked());
		Set<Entry<Integer, Boolean>> sets = activity.letterAdapter
				.getCheckedStates().entrySet();
		Iterator<Entry<Integer, Boolean>> iterator = sets.iterator();
		// loadingMore is reused as the all-checked flag: it is set true on each entry and reset to
		// false at the first unchecked one. The put above makes the map non-empty, so the loop
		// always runs; for example {0:true, 1:false} leaves it false.
		while (iterator.hasNext()) {
			activity.loadingMore = true;
			Entry<Integer, Boolean> entry = iterator.next();
			if (!entry.getValue()) {// 当有一个不为true的时候，说明没有全选
				activity.loadingMore = false;
				break;
			}
		}

		activity.selectAllButton.setSelected(activity.loadingMore);

	}

}
