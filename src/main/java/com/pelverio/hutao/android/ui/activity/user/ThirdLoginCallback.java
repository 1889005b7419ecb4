/*
 * Handles the sendThirdLoginInfo reply for the login screen. A result of 0 opens the bind-mobile
 * screen with the activity's userId, type "3" and userName. A result of 1 asks ThirdLoginApi
 * whether that user is bound, and LoginResultCallback carries the reply on to the chat login.
 * Replies for other request types are ignored.
 */
package com.pelverio.hutao.android.ui.activity.user;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.api.ThirdLoginApi;
import com.pelverio.hutao.model.ResultModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

final class ThirdLoginCallback implements DataCallback {
    final LoginActivity activity;

    ThirdLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSuccess(final Serializable result, final int what, final boolean statusSuccess, final Object extra) {

        if (what == HttpConfig.sendThirdLoginInfo.getType()) {

            // The cast assumes a non-null ResultModel; any result other than 0 or 1 falls through
            // both checks and does nothing.
            ResultModel model = (ResultModel) result;
            Logger.logError("" + model.getResult());
            if (model.getResult() == 0) {

                ActivityNavigator.openBindMobile(activity, activity.userId, "3", activity.userName);

            }
            if (model.getResult() == 1) {
                ThirdLoginApi.getInstance().checkThridBindByUser(new LoginResultCallback(this), activity.userId, "3");
            }

        }
    }

    @Override
    public void onFailure(final Exception ex) {
        // 错误
        Logger.logError(ex.getMessage());

    }

    @Override
    public void onFinish() {

    }
}
