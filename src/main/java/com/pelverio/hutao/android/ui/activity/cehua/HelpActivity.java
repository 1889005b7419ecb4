/*
 * Help-centre menu of three rows. initView finds them and attaches one shared HelpClickListener,
 * which picks the target screen from the clicked view's id.
 */
package com.pelverio.hutao.android.ui.activity.cehua;

import android.view.View;
import android.widget.RelativeLayout;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * 帮助中心
 */
public class HelpActivity extends BaseHutaoActivity {

	RelativeLayout firstItem ;
	RelativeLayout secondItem ;
	RelativeLayout thirdItem ;
	View.OnClickListener itemClickListener;
	
	/**
	 * The listener is created when the activity is constructed, so it already exists when initView
	 * attaches it to the rows.
	 */
	public HelpActivity(){
		itemClickListener = new HelpClickListener(this);
	}
	
	@Override
	protected void initData() {
		
	}

	@Override
	public void onSuccess(Serializable response, int requestType,
			boolean isCache, Object extraParams) {
		
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_help);
		
		firstItem = findView(R.id.first_button);
		secondItem = findView(R.id.second_button);
		thirdItem = findView(R.id.third_button);
		
		firstItem.setOnClickListener(itemClickListener);
		secondItem.setOnClickListener(itemClickListener);
		thirdItem.setOnClickListener(itemClickListener);
	}
}
