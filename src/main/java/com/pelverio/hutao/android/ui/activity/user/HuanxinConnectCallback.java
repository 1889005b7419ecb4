/*
 * Easemob login callback at the end of the third-party login chain. On success it saves the OAuth
 * token secret, token and uid from the login model into UserPrefs. It then loads chat groups and
 * conversations, opens the main pager and finishes the login activity. On error it posts a failure
 * toast to the UI thread. It reaches that activity through LoginResultCallback, which in turn
 * holds a ThirdLoginCallback.
 */
package com.pelverio.hutao.android.ui.activity.user;

import com.base.platform.util.Logger;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

final class HuanxinConnectCallback implements EMCallBack {
    final LoginResultCallback callback;
    final UserLoginModel models;

    HuanxinConnectCallback(LoginResultCallback callback, UserLoginModel models) {
        this.callback = callback;
        this.models = models;
    }

    @Override
    public void onError(int i, String s) {
        // The toast is handed to runOnUiThread because this callback is not assumed to run on the
        // UI thread.
        callback.callback.activity.runOnUiThread(new HuanxinFailedRunnable(this));
    }

    @Override
    public void onSuccess() {
        // Credentials are stored only after the chat login succeeds, so a chat failure leaves
        // UserPrefs untouched.
        UserPrefs.getInstance().setOauthTokenSecret(models.getOauth_token_secret());
        UserPrefs.getInstance().setOauthToken(models.getOauth_token());
        UserPrefs.getInstance().setUid(models.getUid());

        EMGroupManager.getInstance().loadAllGroups();
        EMChatManager.getInstance().loadAllConversations();

        ActivityNavigator.openMainPager(callback.callback.activity);
        callback.callback.activity.finish();

        Logger.logError("登录环信成功-------------->");

    }

    @Override
    public void onProgress(int i, String s) {

    }
}
