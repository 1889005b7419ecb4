/*
 * Applies the unbind response for one card in SelectedBindActivity. On status "0", it removes the
 * card at the given position from bindCards and stores the shorter list in PayHelper. It then
 * moves selectedIndex so it still points at the same card, or at the first card, and refreshes the
 * adapter. Any other status shows the server's message and code.
 */
package com.belnofen.nine.pay.plug.activities;

import android.os.Handler;
import android.os.Message;

import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResponseParser;

import java.util.Map;

class UnbindResultHandler extends Handler {
    final SelectedBindActivity activity;
    final int position;
    final int bindIndex;

    UnbindResultHandler(SelectedBindActivity activity, int position, int bindIndex) {
        this.activity = activity;
        this.position = position;
        this.bindIndex = bindIndex;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The loading dialog is closed before the response is read, so it goes away on every
        // outcome.
        DialogUtil.dismissLoading();
        String rawResponse = (String) msg.obj;
        Map<String, String> responseMap = ResponseParser.parseResponse(rawResponse, PayHelper.getPluginId(), "");
        if (responseMap != null && responseMap.size() != 0) {
            String statusCode = responseMap.get(ParamKeys.statusKey);
            String errorCode = responseMap.get(ParamKeys.errorCodeKey);
            String errorMsg = responseMap.get(ParamKeys.errorDescKey);
            if ("0".equals(statusCode)) {
                this.activity.bindCards.remove(this.position);
                PayHelper.setBindCardInfos(this.activity.bindCards);
                // For example, with selectedIndex 3, unbinding index 1 makes it 2 so the same card
                // stays selected. Unbinding index 3 resets the selection to the first card, and
                // unbinding index 5 leaves it at 3.
                if (this.bindIndex == this.activity.selectedIndex) {
                    this.activity.selectedIndex = 0;
                } else if (this.bindIndex < this.activity.selectedIndex) {
                    this.activity.selectedIndex--;
                }
                // The adapter reads bindCards directly, so this refresh shows both the removed row
                // and the moved highlight.
                this.activity.adapter.notifyDataSetChanged();
            } else {
                DialogUtil.showMessage(this.activity.context, "解绑失败：" + errorMsg + "（" + errorCode + "）");
            }
        } else {
            DialogUtil.showMessage(this.activity.context, "网络连接异常，请稍后再试！");
        }
    }
}
