/*
 * Starts third-party sign-in through ShareSDK and passes the outcome on as an Android Message.
 * authorize clears any stored account on the named platform, registers this object as the listener
 * and begins authorization, after which ShareSDK calls onComplete, onError or onCancel. Each
 * callback puts a result code in arg1 (1 success, 2 error, 3 cancel), the action code in arg2 and
 * the platform in obj, then hands the message to n.a together with the context cast to
 * Handler.Callback. setContext must therefore be called first, with a context that implements
 * Handler.Callback.
 */
package com.pelverio.hutao.sharesdklib.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.b.n;

import java.util.HashMap;

public class ShareHelper implements PlatformActionListener {

    private Context context;

    /** 取得操作名称 */
    public String actionName(int action) {
        switch (action) {
            case 1:
                return "ACTION_AUTHORIZING";

            case 2:
                return "ACTION_GETTING_FRIEND_LIST";

            case 6:
                return "ACTION_FOLLOWING_USER";

            case 5:
                return "ACTION_SENDING_DIRECT_MESSAGE";

            case 7:
                return "ACTION_TIMELINE";

            case 8:
                return "ACTION_USER_INFOR";

            case 9:
                return "ACTION_SHARE";

            default:
                break;
        }
        return "UNKNOWN";
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void authorize(String platformNameStr) {
        Platform platform = ShareSDK.getPlatform(platformNameStr);
        // An already valid platform has its stored account removed first, so authorization starts
        // without reusing earlier credentials.
        if (platform.isValid()) {
            platform.removeAccount(true);
        }
        // The listener must be set before authorize() so that the result callbacks reach this
        // object.
        platform.setPlatformActionListener(this);
        platform.authorize();
        platform.SSOSetting(false);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // 取消
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        // This cast throws ClassCastException if the context given to setContext does not
        // implement Handler.Callback.
        n.a(msg, (Handler.Callback)context);
    }

    /** 成功的回调，resultObj代表返回的结果 */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> resultObj) {
        // 成功
        Message msg = new Message();
        // The resultObj map is not forwarded, so receivers get only the platform and the action
        // code.
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        n.a(msg, (Handler.Callback)context);
    }

    /** 失败的回调，t:失败的原因 */
    @Override
    public void onError(Platform platform, int action, Throwable t) {
        t.printStackTrace();
        // 失败
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = platform;
        n.a(msg, (Handler.Callback)context);
    }

}
