/*
 * Edits the nickname. initData prefills the field from the "nickName" intent extra. A title-view
 * action reported through onScrollStarted sends the field to UserApi.updatePersonalInfo under the
 * "username" key, and any response finishes the activity.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.widget.EditText;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.widget.MainTitleView;
import com.pelverio.hutao.android.ui.views.widget.ScrollListener;
import com.pelverio.hutao.api.UserApi;

import java.io.Serializable;
import java.util.HashMap;

public class AccountChangeNickNameActivity extends BaseHutaoActivity implements ScrollListener {

	MainTitleView titleView;

	EditText nickNameEdit;

	@Override
	protected void initView() {

		setContentView(R.layout.account_change_nickname);
		titleView = (MainTitleView) findViewById(R.id.title_view);

		nickNameEdit = (EditText) findViewById(R.id.nick_name_edit);

		titleView.setOnTitleClickLisener(this);

	}

	@Override
	protected void initData() {
		if (getIntent() != null) {
			String nickName = getIntent().getStringExtra("nickName");
			nickNameEdit.setText(nickName);
			// The cursor goes after the last character, for example index 5 for a five-letter
			// name.
			nickNameEdit.setSelection(nickName.length());
		}

	}

	@Override
	public void onSuccess(Serializable returnValue, int action, boolean result, Object tag) {
		// Every result, whatever its action or outcome, closes the page.
		finish();

	}

	@Override
	public void onScrollStarted() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", nickNameEdit.getText().toString());
		UserApi.getInstance().updatePersonalInfo(this, params);
	}

	@Override
	public void onScrollStopped() {

	}
}
