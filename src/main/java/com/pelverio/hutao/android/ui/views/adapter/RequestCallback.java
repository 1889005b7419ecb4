/*
 * Receives the result of a comment report request. On success it casts the response to BaseModel
 * and shows its message in a toast; the start, failure and finish callbacks do nothing.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.model.BaseModel;

import java.io.Serializable;

class RequestCallback implements DataCallback {
    final RequestClickListener owner;

    RequestCallback(RequestClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSuccess(Serializable serializable, int i, boolean b, Object o) {
        ToastUtils.show2(((BaseModel)serializable).getMsg());
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onFinish() {

    }
}
