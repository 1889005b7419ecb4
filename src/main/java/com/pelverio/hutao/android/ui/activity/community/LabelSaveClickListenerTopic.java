/*
 * Saves a new label from the label dialog of the photo text screen. The trimmed input is kept in
 * the activity's labelText. If that text is non-empty and a category row is checked, addTag is
 * called with the activity, the text and the checked row's LabelEntity.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.model.LabelModel.LabelEntity;
import com.pelverio.hutao.api.ForumApi;

class LabelSaveClickListenerTopic implements View.OnClickListener {
    final PhotoTextActivity activity;
    final EditText labelInput;
    final ListView labelList;
    final AlertDialog dialog;

    LabelSaveClickListenerTopic(PhotoTextActivity activity, EditText labelInput,
            ListView labelList, AlertDialog dialog) {
        this.activity = activity;
        this.labelInput = labelInput;
        this.labelList = labelList;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // labelText is overwritten before validation, so a blank entry like "   " still leaves it
        // as "".
        activity.labelText = labelInput.getText().toString().trim();
        if (!TextUtils.isEmpty(activity.labelText)) {
            // A position of -1 means no row is checked; the user is then asked to choose a label
            // category.
            int position = labelList.getCheckedItemPosition();
            if (-1 != position) {
                LabelEntity item = (LabelEntity) activity.labelAdapter.getItem(position);
                ForumApi.getInstance().addTag(activity, activity.labelText, item);
                // The dialog is cancelled only after addTag; on either toast it stays open.
                dialog.cancel();
            } else {
                ToastUtils.show2("请选择标签分类");
            }
        } else {
            ToastUtils.show2("请填写标签描述");
        }
    }
}
