/*
 * Shows the user's VIP level, the next level, the progress toward it and the amount still needed.
 * initView binds the views, initData requests personal info, and onSuccess fills the views from
 * the userInfor reply. The title button closes the screen and the jf button opens the points
 * screen.
 */
package com.pelverio.hutao.android.ui.activity.other;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.model.PersonalInfoModel.DataEntity;
import com.pelverio.hutao.model.PersonalInfoModel.GroupEntity;
import com.pelverio.hutao.utiils.android.ActivityNavigator;
import com.pelverio.hutao.utiils.format.AmountUtil;

import java.io.Serializable;

/**
 * 我的Vip专用
 */
public class VipActivity extends BaseHutaoActivity implements View.OnClickListener {

	private TextView titleView;
	private TextView levelView;
	private TextView vipLevelView;
	private TextView nextLevelView;
	private TextView upgradeTipView;
	private ProgressBar progressBar;

	@Override
	public void onSuccess(Serializable serializable, int flag, boolean result, Object object) {

		if (flag == HttpConfig.userInfor.getType()) {
			PersonalInfoModel aModel = (PersonalInfoModel) serializable;
			// A missing model or missing data returns before any view changes.
			if (aModel == null || aModel.getData() == null) {
				return;
			}
			DataEntity dataEntity = aModel.getData();
			// 用户等级等数据信息解析
			GroupEntity entity = dataEntity.getGroup_info();
			// Without group info the level texts keep their layout values, but the progress and
			// the upgrade tip are still set.
			if (entity != null) {
				levelView.setText(entity.getLevel());
				vipLevelView.setText("vip" + entity.getLevel());
				// The next level is the level string plus "1" through AmountUtil.add, prefixed
				// with "vip".
				nextLevelView.setText("vip" + AmountUtil.add(entity.getLevel(), "1"));
			}
			// getPercentage must be a whole-number string: "45" sets progress 45, while "45.5"
			// makes Integer.parseInt throw NumberFormatException.
			progressBar.setProgress(Integer.parseInt(dataEntity.getPercentage()));
			// Shows the amount still needed for the next level, in 元.
			upgradeTipView.setText("距离下一等级还差" + dataEntity.getPoor_upgrade() + "元");
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_vip);

		findView(R.id.titlebutton_1).setOnClickListener(this);
		findView(R.id.jf).setOnClickListener(this);
		titleView = (TextView) findView(R.id.inside_title);
		titleView.setText("我的VIP");
		levelView = (TextView) findView(R.id.level);
		vipLevelView = (TextView) findView(R.id.vip_level);
		nextLevelView = (TextView) findView(R.id.next_level);
		upgradeTipView = (TextView) findView(R.id.upgrade_tip);
		progressBar = (ProgressBar) findView(R.id.vip_level_progress);
	}

	@Override
	protected void initData() {
		// The reply comes back through onSuccess with this activity as the callback.
		UserApi.getInstance().getPersonalInfo(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebutton_1:
			finish();
			break;
		case R.id.jf:
			ActivityNavigator.openIntegral(this);
			break;
		default:
			break;
		}
	}
}
