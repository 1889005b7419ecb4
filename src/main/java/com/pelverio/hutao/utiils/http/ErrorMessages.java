/*
 * Maps network exception types to localized strings from the app's resources, read through the
 * application context.
 */
package com.pelverio.hutao.utiils.http;

import android.content.Context;

import com.base.framwork.exc.BadSeverExcetion;
import com.base.framwork.exc.NoConnectExctption;
import com.base.framwork.exc.TimeOutException;
import com.base.platform.android.application.BaseApplication;
import com.pelverio.hutao.R;

public  class ErrorMessages {

    /**
     * 获取相应的错误信息
     */
    public static String getErrorMessage(Exception exception) {
        Context context = BaseApplication.getInstance().getApplicationContext();
        if (exception instanceof TimeOutException) {
            return context.getResources().getString(R.string.timeout);
        }
        if (exception instanceof NoConnectExctption) {
            return context.getResources().getString(R.string.no_connect);
        }
        if (exception instanceof BadSeverExcetion) {
            return context.getResources().getString(R.string.bad_sever);
        }
        // Any other exception type, including null, gives an empty string, which callers such as
        // ResponseHandler treat as blank and do not show.
        return "";
    }

}
