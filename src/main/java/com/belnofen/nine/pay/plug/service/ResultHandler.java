/*
 * Maps a server result to the UI reaction, with the value under errorCodeKey choosing the branch.
 * Some codes only show a message, and others open CommonTradeResultActivity with the code and
 * message. 31016 and 31001 end the flow through a notice dialog whose confirm calls
 * ResultConfirmListener, and 31017 passes the signUrl entry to a dialog listener. Codes for
 * individual fields re-enable and focus the matching input of WithUnbindInfoActivity. Any code not
 * listed falls through to a generic dialog.
 */
package com.belnofen.nine.pay.plug.service;

import android.app.Activity;
import android.widget.TextView;

import com.belnofen.nine.pay.plug.activities.CommonTradeResultActivity;
import com.belnofen.nine.pay.plug.activities.WithBindActivity;
import com.belnofen.nine.pay.plug.activities.WithUnbindInfoActivity;
import com.belnofen.nine.pay.plug.beans.OrderBean;
import com.belnofen.nine.pay.plug.callback.ResultCallback;
import com.belnofen.nine.pay.plug.config.ParamKeys;
import com.belnofen.nine.pay.plug.config.PayHelper;
import com.belnofen.nine.pay.plug.util.DialogUtil;
import com.belnofen.nine.pay.plug.util.ResourceUtil;
import com.belnofen.nine.pay.plug.view.NoticeDialog;

import java.util.Map;

public class ResultHandler {
    public static void handleResult(Activity activity, Map<String, String> result) {
        ResultCallback callback = PayHelper.getCallback();
        OrderBean info = PayHelper.getPayInfo();

        // A switch on a String throws NullPointerException when the map has no errorCodeKey entry,
        // so every result must carry a code.
        String code = result.get(ParamKeys.errorCodeKey);
        final String message = result.get(ParamKeys.errorDescKey);

        // The dialog is built for every code but is shown only in the 31016, 31001 and 31017
        // branches.
        final NoticeDialog nDialog = new NoticeDialog(activity, 0, 2, "\u6e29\u99a8\u63d0\u793a", message);
        switch (code) {
            case "30093":
            case "30094":
            case "30092":
            case "30091":
            case "30099":
            case "31013":
            case "31026":
            case "31027":
            case "31028":
            case "31029":
            case "31030":
                DialogUtil.showMessage(activity, message);
                break;

            case "31018":
            case "30097":
            case "31025":
            case "31031":
            case "31032":
            case "31033":
            case "31034":
            case "31022":
            case "30096":
            case "1":
                CommonTradeResultActivity.launchWithDesc(activity, code, message);

                break;
            case "31016":
            case "31001":
                // callback and info were read from PayHelper before the dialog is shown; this
                // matters because confirming clears PayHelper data.
                nDialog.setConfirmListener(new ResultConfirmListener(callback, code, message, info));

                nDialog.show();
                break;
            case "31017":
                String url = result.get("signUrl");
                // signUrl comes from the same result map and is handed to the listener together
                // with the dialog and the activity.
                nDialog.setConfirmListener(new SelectAllListener(nDialog, url, activity));
                nDialog.show();
                break;
            case "31019":
                DialogUtil.showMessage(activity, message);

                // The instanceof check limits the field changes to the card-entry screen, so on
                // any other activity only the message is shown.
                if (activity instanceof WithUnbindInfoActivity) {
                    ((WithUnbindInfoActivity) activity).idTypeText.setEnabled(true);
                    ((WithUnbindInfoActivity) activity).idTypeText.requestFocus();
                    ((WithUnbindInfoActivity) activity).cardHolderInput.setEnabled(true);
                }
                break;
            case "31020":
                DialogUtil.showMessage(activity, message);
                if (activity instanceof WithUnbindInfoActivity) {
                    ((WithUnbindInfoActivity) activity).cvv2Input.setEnabled(true);
                    ((WithUnbindInfoActivity) activity).cvv2Input.requestFocus();
                }
                break;
            case "31021":
                DialogUtil.showMessage(activity, message);
                if (activity instanceof WithUnbindInfoActivity) {
                    ((WithUnbindInfoActivity) activity).cardHolderInput.setEnabled(true);
                    ((WithUnbindInfoActivity) activity).cardHolderInput.requestFocus();
                    ((WithUnbindInfoActivity) activity).idTypeText.setEnabled(true);
                }
                break;
            case "31023":
                DialogUtil.showMessage(activity, message);
                if (activity instanceof WithUnbindInfoActivity) {
                    ((WithUnbindInfoActivity) activity).validDateText.setEnabled(true);
                    ((WithUnbindInfoActivity) activity).validDateText.requestFocus();
                }
                break;
            case "31024":
                DialogUtil.showMessage(activity, message);
                if (activity instanceof WithUnbindInfoActivity) {
                    ((WithUnbindInfoActivity) activity).mobileInput.setEnabled(true);
                    ((WithUnbindInfoActivity) activity).mobileInput.requestFocus();
                }
                break;
            case "32015":
                DialogUtil.showMessage(activity, message);
                if (activity instanceof WithUnbindInfoActivity) {
                    ((WithUnbindInfoActivity) activity).idCardInput.requestFocus();
                }
                break;
            case "32013":
                // Any activity that is not a WithBindActivity is cast to WithUnbindInfoActivity,
                // so this code must only arrive from one of those two screens or a
                // ClassCastException follows.
                TextView btn2;
                if (activity instanceof WithBindActivity) {
                    btn2 = ((WithBindActivity) activity).getSmsButton;
                } else {
                    btn2 = ((WithUnbindInfoActivity) activity).getSmsButton;
                }

                {
                    // Re-enables the SMS button and restores its colour and label so the user can
                    // request a new code.
                    btn2.setEnabled(true);
                    btn2.setTextColor(ResourceUtil.getColor(activity, "pop_title_bg"));
                    btn2.setText("获取验证码");
                }
                break;
            default:
                // Unlisted codes, including ones added on the server later, get a generic dialog
                // showing the server message.
                DialogUtil.showDialog(activity, 0, 2, "抱歉", message);
                break;
        }
    }
}
