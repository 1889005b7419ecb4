/*
 * Validates the add-label dialog in PhotoEditActivity and submits a new tag. The trimmed text is
 * stored in labelText before any check, then the checked category row is looked up.
 * ForumApi.addTag runs and the dialog is cancelled only when both are present.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.base.platform.util.ToastUtils;
import com.pelverio.hutao.model.LabelModel;
import com.pelverio.hutao.api.ForumApi;

class LabelConfirmClickListener implements View.OnClickListener {
    final PhotoEditActivity activity;
    final EditText textInput;
    final AlertDialog dialog;
    final ListView categoryList;

    LabelConfirmClickListener(PhotoEditActivity photoEditActivity, EditText editText, ListView listView, AlertDialog alertDialog) {
        this.activity = photoEditActivity;
        this.textInput = editText;
        this.categoryList = listView;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        PhotoEditActivity photoEditActivity = this.activity;
        String text = this.textInput.getText().toString().trim();
        // Because labelText is written before validation, a rejected click still leaves the latest
        // input, possibly empty, on the activity.
        photoEditActivity.labelText = text;
        if (!TextUtils.isEmpty(text)) {
            int checkedItemPosition = this.categoryList.getCheckedItemPosition();
            // getCheckedItemPosition returns -1 when no row is checked. The dialog then stays open
            // and a toast asks for a category.
            if (-1 != checkedItemPosition) {
                ForumApi.getInstance().addTag(this.activity, this.activity.labelText, (LabelModel.LabelEntity) this.activity.labelAdapter.getItem(checkedItemPosition));
                this.dialog.cancel();
                return;
            }
            ToastUtils.show2("请选择标签分类");
            return;
        }
        // Empty or whitespace-only text ends here with a toast, before the category is even looked
        // at.
        ToastUtils.show2("请填写标签描述");
    }
}
