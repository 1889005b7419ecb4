/*
 * Handles the server login reply in the third-party login chain, which ThirdLoginCallback creates.
 * When the UserLoginModel reports success, it logs into Easemob with the chat username and
 * password from that model. The rest of the work is handed to HuanxinConnectCallback. Request
 * start, failure and finish are ignored.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.text.TextUtils;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.easemob.chat.EMChatManager;
import com.pelverio.hutao.model.UserLoginModel;

import java.io.Serializable;

final class LoginResultCallback implements DataCallback {
    final ThirdLoginCallback callback;

    LoginResultCallback(ThirdLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSuccess(final Serializable result, final int what, final boolean statusSuccess, final Object extra) {
        // The cast assumes the result is a UserLoginModel; a null result, or one whose result flag
        // is false, does nothing.
        UserLoginModel model = (UserLoginModel) result;

        if (model != null && model.getResult()) {
            Logger.logError("登录成功-------------->");

            String huanxin_username = model.getHuanxin_username();
            String huanxin_password = model.getHuanxin_password();
            // If either chat credential is empty the method returns quietly: nothing is saved and
            // no navigation happens.
            if (TextUtils.isEmpty(huanxin_username)||TextUtils.isEmpty(huanxin_password)) return;

            EMChatManager.getInstance().login(huanxin_username, huanxin_password, new HuanxinConnectCallback(this, model));

        }
    }

    @Override
    public void onFailure(final Exception ex) {

    }

    @Override
    public void onFinish() {

    }
}
