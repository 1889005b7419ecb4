/*
 * Shows a dialog-style screen for a push notification received as the "pushOpenModel" intent
 * extra, displaying its title with cancel and confirm buttons. Cancel just closes the screen.
 * Confirm opens the article detail when the type is "article". For other types it opens the inside
 * letters screen if an OAuth token is stored, and the login screen otherwise. The dialog then
 * finishes.
 */
package com.pelverio.hutao.android.ui.activity.notification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.PushOpenModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

public class NotificationReceiveActivity extends BaseHutaoActivity implements View.OnClickListener{

	private Display display;
	private TextView titleView;
	private Button cancelButton;
	private Button confirmButton;
	/**
	 * Set once in initView from the intent extra. When the extra is missing it stays null, the
	 * title keeps its layout text, and confirm does nothing.
	 */
	PushOpenModel pushOpenModel;

	@Override
	protected void initData() {
	}

	@Override
	public void onSuccess(Serializable returnValue, int code, boolean success,
			Object sender) {
	}
	
	@Override
	protected void initView() {
		WindowManager windowManage = (WindowManager) getSystemService(WINDOW_SERVICE);
		display = windowManage.getDefaultDisplay();
		setContentView(R.layout.layout_dialog_notice);
		titleView = (TextView) findView(R.id.noticetitle);
		cancelButton = (Button) findView(R.id.no);
		confirmButton = (Button) findView(R.id.yes);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
		Intent intent = getIntent();
		// The cast relies on the sender having put a PushOpenModel under this key.
		pushOpenModel = (PushOpenModel) intent.getSerializableExtra("pushOpenModel");
		if (null != pushOpenModel) {
			titleView.setText(pushOpenModel.getTitle());
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.no:
			finish();
			break;
		case R.id.yes:
			if(pushOpenModel != null){
				String type = pushOpenModel.getType();
				// A null or empty type skips all navigation, and the dialog only finishes.
				if(!TextUtils.isEmpty(type)){
					if(type.equals("article")){
						ActivityNavigator.openArticleDetail(this,
								pushOpenModel.getId());
					}else {
						// Messages need a logged-in user; otherwise send to login
						if (UserPrefs.getInstance().getOauthToken() != null && UserPrefs.getInstance().getOauthToken().length() >= 1) {
							ActivityNavigator.openInsideLetters(this);
						} else {
							ActivityNavigator.openLogin((Context) this);
							finish();
							// Returning here stops the finish call below from running a second
							// time.
							return;
						}
					}
				}
				// Reached after article or letters navigation, or with an empty type, so the
				// dialog closes.
				finish();
			}
			break;
		}
	}
}
