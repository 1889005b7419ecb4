/*
 * Searches users by name from the keyboard's search action and lists the results through
 * MasterSearchAdapter. onEditorAction requests page 1 of the results, and onSuccess replaces the
 * list when the response has data or shows the server message when the result is false. A helper
 * broadcasts a user's id and follow flag, and the adapter's actions go to FriendActionListener.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.CollectionUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.MasterSearchAdapter;
import com.pelverio.hutao.android.ui.views.widget.ClearEditText;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.MasterSearchModel;
import com.pelverio.hutao.model.MasterSearchModel.DataEntity;
import com.pelverio.hutao.api.ForumApi;

import java.io.Serializable;
import java.util.List;

public class SearchFriendActivity extends BaseHutaoActivity implements
		TextView.OnEditorActionListener {

	private TextView cancelButton;
	private ClearEditText searchEdit;
	private ListView friendListView;
	MasterSearchAdapter friendAdapter;

	/**
	 * Sends the entity's user id and follow flag under "user_id" and "follow_status".
	 */
	void sendFollowStatusBroadcast(DataEntity data) {
		Intent i = new Intent();
		i.setAction("com.hengtong.hutao.action.follow.status");
		i.putExtra("user_id", data.getUser_id());
		i.putExtra("follow_status", data.getIs_follow());
		sendBroadcast(i);
	}

	@Override
	public void onSuccess(Serializable data, int flag, boolean cache,
			Object args) {
		if (flag == HttpConfig.getSearchFriendList.getType()) {
			MasterSearchModel msm = (MasterSearchModel) data;
			// A null response is ignored without any message.
			if (msm == null) {
				return;
			}
			if (msm.isResult()) {
				List<DataEntity> entities = msm.getData();
				// An empty successful result leaves the previous results on screen.
				if (!CollectionUtils.isEmpty(entities)) {
					friendAdapter.replaceAll(msm.getData());
				}
			} else {
				ToastUtils.show2(msm.getMsg());
			}
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_search_friend);
		searchEdit = (ClearEditText) findView(R.id.search_edit);
		searchEdit.setOnEditorActionListener(this);
		cancelButton = (TextView) findView(R.id.public_top_bar_cancel_relative_cancel);
		cancelButton.setOnClickListener(new SearchFriendBackListener(this));

		friendListView = (ListView) findView(R.id.search_friend_listview);
		friendAdapter = new MasterSearchAdapter(SearchFriendActivity.this);
		friendListView.setAdapter(friendAdapter);

		// The listener is built with this activity so it can act on the list rows.
		friendAdapter.setListener(new FriendActionListener(this));

	}

	@Override
	protected void initData() {
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String name = v.getText().toString();
			if (!StringUtils.isBlank(name)) {
				// Always page 1, so each search replaces the list rather than extending it.
				ForumApi.getInstance().searchFriends(this, name, 1);
				return true;
			}
		}
		return false;
	}
}
