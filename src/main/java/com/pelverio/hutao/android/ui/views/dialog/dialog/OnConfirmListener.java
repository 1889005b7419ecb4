/*
 * Lets a caller receive one string result when a dialog confirms.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

public interface OnConfirmListener {
    void onConfirm(String content);

}
