/*
 * Click handler shared by the three help rows. It keeps the owning HelpActivity and passes it to
 * the ActivityNavigator call chosen by the clicked view's id.
 */
package com.pelverio.hutao.android.ui.activity.cehua;

import android.view.View;

import com.pelverio.hutao.R;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

/**
 * 监听器 
 */
class HelpClickListener implements View.OnClickListener {
	
	final HelpActivity activity;
	
	HelpClickListener(HelpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.first_button:
			ActivityNavigator.openHelpNewGuide(this.activity);
			break;
		case R.id.second_button:
			ActivityNavigator.openHelpCommentQuestion(this.activity);
			break;
		case R.id.third_button:
			ActivityNavigator.openHelpServiceItem(this.activity);
			break;

		// Views with any other id are ignored.
		default:
			break;
		}
	}

}
