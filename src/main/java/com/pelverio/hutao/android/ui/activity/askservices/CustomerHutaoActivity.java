/*
 * Hosts a ChatCustomerFragment in R.id.container for a chat with the customer-service account.
 * initView puts the partner id, a show-nickname flag and the logged-in user's name and local
 * avatar from UserPrefs into the launching intent. It then hands all of that intent's extras to
 * the fragment as arguments. Back presses go to the fragment instead of finishing the activity
 * directly.
 */
package com.pelverio.hutao.android.ui.activity.askservices;

import android.content.Intent;
import android.os.Bundle;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.fragment.ChatCustomerFragment;
import com.pelverio.hutao.api.UserPrefs;

import java.io.Serializable;

/**
 * 客服聊天页面
 */
public class CustomerHutaoActivity extends BaseHutaoActivity {
	private ChatCustomerFragment chatFragment;
	private String chatUsername;

	@Override
	protected void initData() {

	}

	@Override
	public void onSuccess(Serializable response, int requestType, boolean isCache,
			Object extraParams) {

	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_customer_hutao);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			chatUsername = bundle.getString("toChatUsername");
		}
		
		chatUsername = "huTao_customer_service";
        chatFragment = new ChatCustomerFragment();
		// pass parameters to chat fragment
		Intent intent=getIntent();
		intent.putExtra("userId", chatUsername);
		intent.putExtra("showUserNick", true);
		intent.putExtra("personUsername", UserPrefs.getInstance().getUsername());
		intent.putExtra("PersonUserhead", UserPrefs.getInstance().getImagLocal());
		// The fragment receives every extra of the launching intent, including the four added just
		// above.
		chatFragment.setArguments(intent.getExtras());
		getSupportFragmentManager().beginTransaction()
		.add(R.id.container, chatFragment).commit();
	}
	@Override
	public void onBackPressed() {
	    chatFragment.onBackPressed();
	}
}
