/*
 * Shows the user's rebate summary and rebate list. initView binds the views and an empty
 * RebateAdapter, initData requests the share data with this activity as the callback, and
 * onSuccess fills the counts, the total and the list from the reply. Clicks are routed through
 * onClick to close the screen, share, open the rules or open the account balance. Sharing builds a
 * one-key share of the user's community page and lets SinaWeiboShareCallback rewrite the content
 * for that platform.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.android.ui.views.adapter.RebateAdapter;
import com.pelverio.hutao.api.AccountRequest;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.RebateModel;
import com.pelverio.hutao.model.RebateModel.RebateEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * 我的返利
 */
public class RebateActivity extends BaseHutaoActivity implements View.OnClickListener {

	/**
	 * The count is shown twice: here with a 人 suffix and bare in countView.
	 */
	private TextView peopleCountView;
	private TextView totalView;
	private TextView countView;

	private RebateAdapter rebateAdapter;
	private ListView listView;


	@Override
	public void onSuccess(Serializable serializable, int flag, boolean result, Object object) {
		// Only the myShare reply is handled; replies with other flags are ignored.
		if (flag == HttpConfig.myShare.getType()) {
			RebateModel aModel = (RebateModel) serializable;
			// A null or unsuccessful model leaves every view as it was.
			if (aModel != null && aModel.isResult()) {
				countView.setText(aModel.getCount());
				peopleCountView.setText(aModel.getCount() + "人");
				totalView.setText("￥" + aModel.getTotal());
				List<RebateEntity> list = aModel.getData();
				// A null or empty list keeps the adapter's current rows instead of clearing them.
				if (!CollectionUtils.isEmpty(list)) {
					// Replaces all adapter rows with the reply's entries; the raw Collection cast
					// lets the RebateEntity list through.
					rebateAdapter.replaceAll((Collection) list);
				}
			}
		}
	}

	@Override
	protected void initView() {
		// onSuccess writes to the views and the adapter assigned here, so they must be set before
		// a myShare reply is delivered.
		setContentView(R.layout.activity_my_rebate);

		findView(R.id.titlebutton_1).setOnClickListener(this); // 关闭
		findView(R.id.titlebutton_2).setOnClickListener(this); // 分享
		findView(R.id.accound_details).setOnClickListener(this); // 详情
		findView(R.id.rebate_rules).setOnClickListener(this); // 规则

		peopleCountView = (TextView) findView(R.id.people_count);
		totalView = (TextView) findView(R.id.total_count);
		countView = (TextView) findView(R.id.count);
		listView = (ListView) findView(R.id.list);
		rebateAdapter = new RebateAdapter(this);
		listView.setAdapter(rebateAdapter);
	}

	@Override
	protected void initData() {
		// This activity is passed as the callback, so the reply comes back through
		// onSuccess.
		AccountRequest.getInstance().loadMyShare(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebutton_1:
			finish();
			break;
		case R.id.titlebutton_2:
			showShareDialog();
			break;
		case R.id.rebate_rules:
			// Passes 2 as the rule page; in RuleActivity a flag of 2 selects the 我的返利说明 page.
			ActivityNavigator.openRule(this, 2);
			break;
		case R.id.accound_details:
			ActivityNavigator.openAccountBalance(this);
			break;
		default:
			break;
		}
	}

	// 分享专用
	private void showShareDialog() {
		// The title URL, the URL and the site URL are all the same community page, built from
		// share_end_point and the uid; for example, uid 42 gives share_end_point +
		// "/index.php?controller=community&action=userzoom&user_id=42".
		OnekeyShare lOnekeyShare = new OnekeyShare();
		lOnekeyShare.setTitle(UserPrefs.getInstance().getUsername()
				+ getResources().getString(R.string.share_activity_title));
		lOnekeyShare.setTitleUrl(getResources().getString(R.string.share_end_point) + "/index.php?controller=community&action=userzoom&user_id="
				+ UserPrefs.getInstance().getUid());
		lOnekeyShare.setText(getResources().getString(R.string.share_text));
		lOnekeyShare.setImageUrl(UserPrefs.getInstance().getImagLocal());
		lOnekeyShare.setUrl(getResources().getString(R.string.share_end_point) + "/index.php?controller=community&action=userzoom&user_id="
				+ UserPrefs.getInstance().getUid());
		lOnekeyShare.setComment(getString(R.string.app_name));
		lOnekeyShare.setSite(getString(R.string.app_name));
		lOnekeyShare.setSiteUrl(getResources().getString(R.string.share_end_point) + "/index.php?controller=community&action=userzoom&user_id="
				+ UserPrefs.getInstance().getUid());
		lOnekeyShare.setSilent(true);
		// Before sending, the callback rewrites the text for the SinaWeibo platform.
		lOnekeyShare.setShareContentCustomizeCallback(new SinaWeiboShareCallback(this));
		lOnekeyShare.disableSSOWhenAuthorize();
		lOnekeyShare.show(this);
	}
}
