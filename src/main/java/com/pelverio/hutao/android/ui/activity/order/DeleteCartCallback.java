package com.pelverio.hutao.android.ui.activity.order;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;

import java.io.Serializable;

/** Reply of the server-side cart clean-up after a cart order was submitted. */
class DeleteCartCallback implements DataCallback {
    final ConfirmOrderActivity activity;

    DeleteCartCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onSuccess(Serializable result, int type, boolean isCache, Object data) {
        Logger.logError("deleteCart " + result);
    }

    @Override
    public void onFailure(Exception e) {
        Logger.error(e.getLocalizedMessage(), e);
    }

    @Override
    public void onFinish() {
    }
}
