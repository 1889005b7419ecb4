/*
 * Lets a caller receive a gender value chosen in a dialog.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

/**
 * 性别选择
 */
public interface OnChoiceListener {

    void onChoice(String gender);

}
