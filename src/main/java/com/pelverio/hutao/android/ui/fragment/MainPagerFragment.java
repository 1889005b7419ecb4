/*
 * Inflates a single fixed layout and adds no behaviour of its own.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MainPagerFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent, the root's XML layout parameters are not resolved against a
		// container.
		View v = inflater.inflate(2130903333, null);
		return v;
	}
}
