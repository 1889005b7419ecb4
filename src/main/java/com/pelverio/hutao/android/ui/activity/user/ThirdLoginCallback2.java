/*
 * Handles server replies in the third-party login flow of the register activity, choosing a branch
 * by request type. A sendThirdLoginInfo reply opens the bind-mobile page or asks ThirdLoginApi to
 * check the binding, and a thirdHasBindLogin reply opens the main page and closes the activity.
 * The oauthUserId, oauthId and oauthUserName fields of the activity feed both branches and must be
 * set before the flow starts. Reply types other than these two pass through without effect.
 */
package com.pelverio.hutao.android.ui.activity.user;

import android.content.Context;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.pelverio.hutao.api.ThirdLoginApi;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.ResultModel;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import java.io.Serializable;

class ThirdLoginCallback2 implements DataCallback {

    final UserRegisterActivity activity;

    ThirdLoginCallback2(final UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSuccess(Serializable result, int type, boolean refresh,
                          Object tag) {

        if (type == HttpConfig.sendThirdLoginInfo.getType()) {// 绑定第三方登陆用户的手机号
            // The reply for this type is cast to ResultModel, so a different model would throw
            // ClassCastException here.
            ResultModel resul = (ResultModel) result;
            Logger.logError(resul.getResult() + "");
            // Only a result of 0 leads to the bind-mobile page. Any other value goes on to
            // checkThridBind with the same oauth ids.
            if (resul.getResult() == 0) { // 未绑定手机号
                ActivityNavigator.openBindMobile((Context) this.activity, this.activity.oauthUserId,
                        this.activity.oauthId, this.activity.oauthUserName);  // 跳到绑定手机号页面

            } else {
                // The check request goes out with the activity, not with this callback, so where
                // its reply lands depends on what the activity passes on.
                ThirdLoginApi.getInstance().checkThridBind(this.activity,
                        this.activity.oauthUserId, this.activity.oauthId);
            }

        } else if (type == HttpConfig.thirdHasBindLogin.getType()) { // 检验第三方登陆用户是否已经绑定
            // The model is logged and then dropped; no field of it is kept before navigating.
            UserLoginModel userLoginModel = (UserLoginModel) result;
            Logger.logError(userLoginModel.toString());
            ActivityNavigator.openMainPager((Context) this.activity); // 进入主页
            // Finishing removes the register screen from the back stack once the main page opens.
            this.activity.finish();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Errors end up only in the log, and the screen stays as it was.
        Logger.logError(e.getMessage());
    }

    @Override
    public void onFinish() {

    }
}
