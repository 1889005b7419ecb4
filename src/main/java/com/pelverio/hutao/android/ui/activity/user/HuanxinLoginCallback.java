/*
 * Easemob login callback bound directly to a LoginActivity. On success it copies the token secret,
 * token and uid from the login model into UserPrefs. Next it loads chat groups and conversations,
 * opens the main pager and closes the login screen. On error it hands a LoginFailedRunnable to the
 * activity's UI thread.
 */
package com.pelverio.hutao.android.ui.activity.user;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

final class HuanxinLoginCallback implements EMCallBack {
    final LoginActivity activity;
    final UserLoginModel model;

    HuanxinLoginCallback(LoginActivity activity, UserLoginModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onError(int i, String s) {
        activity.runOnUiThread(new LoginFailedRunnable(this));
    }

    @Override
    public void onSuccess() {
        UserPrefs.getInstance().setOauthTokenSecret(model.getOauth_token_secret());
        UserPrefs.getInstance().setOauthToken(model.getOauth_token());
        UserPrefs.getInstance().setUid(model.getUid());

        EMGroupManager.getInstance().loadAllGroups();
        EMChatManager.getInstance().loadAllConversations();

        ActivityNavigator.openMainPager(activity);
        activity.finish();

    }

    @Override
    public void onProgress(int i, String s) {

    }
}
