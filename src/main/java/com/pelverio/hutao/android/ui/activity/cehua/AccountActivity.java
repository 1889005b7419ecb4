/*
 * Settings screen whose public handlers each open another screen through ActivityNavigator; they
 * take a View, the shape used by layout onClick attributes. onExitLogin clears the stored user
 * preferences, calls the application's logout, then opens login. This activity itself is not
 * finished there.
 */
package com.pelverio.hutao.android.ui.activity.cehua;

import android.content.Context;
import android.view.View;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.application.HuTaoApplication;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

/**
 * 设置
 */
public class AccountActivity extends  BaseHutaoActivity {

	@Override
	protected void initData() {
		
	}

	@Override
	public void onSuccess(Serializable response, int requestType,
			boolean isCache, Object extraParams) {
		
	}

	@Override
	protected void initView() {
		setContentView(R.layout.account_password);
	}
	
	/**
	 * @desc 地址管理
	 */
	public void accountAddress(View view){
		ActivityNavigator.accountAddress(AccountActivity.this);
	}
	
	/**
	 * @desc 邀请好友
	 */
	public void accountInvite(View view){
		ActivityNavigator.accountInvite(AccountActivity.this);
	}
	
	/**
	 * @desc 消息管理
	 */
	public void accountMessage(View view){
		ActivityNavigator.accountMessage(AccountActivity.this);
	}
	
	/**
	 * @desc 密码管理
	 */
	public void accountPassword(View view){
		ActivityNavigator.accountPassword(AccountActivity.this);
	}
	
	/**
	 * @desc 退出当前登录
	 */
	public void onExitLogin(View view){
		// Preferences are cleared before the logout and the navigation, so anything those steps
		// read from UserPrefs already sees the cleared state.
		UserPrefs.getInstance().clear();
		HuTaoApplication.getInstance().logout();
		ActivityNavigator.openLogin((Context) AccountActivity.this);
	}

}
