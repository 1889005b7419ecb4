/*
 * Handles the ID button in the address editor. It requires a name and an ID number first. If the
 * held ID record's status is "0", it shows a review-pending toast. If another record exists, it
 * asks whether to replace the photos. With no record, it opens the ID screen directly using
 * photoRequestCode.
 */
package com.pelverio.hutao.android.ui.activity.adress;

import android.view.View;

import com.base.platform.util.ToastUtils;
import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class SubmitClickListener implements View.OnClickListener {
    final EditeAdressActivity activity;

    SubmitClickListener(EditeAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(StringUtils.isBlank(activity.nameInput.getText().toString())){
            ToastUtils.show2("请填写收货人姓名");
        }else if(StringUtils.isBlank(activity.idNumberInput.getText().toString())){
            ToastUtils.show2("请填写身份证信息");
        }else if(activity.idCard != null){
            if(activity.idCard.getStatus().equals("0")){
                ToastUtils.show2("身份证正在审核中...");
            }else{
                activity.showIdPhotoDialog();
            }
        }else{
            // No ID record is held yet, so the ID screen opens without asking for confirmation.
            ActivityNavigator.openAccountId(activity, activity.idNumberInput.getText().toString(), activity.nameInput.getText().toString(), activity.photoRequestCode);
        }

    }
}
