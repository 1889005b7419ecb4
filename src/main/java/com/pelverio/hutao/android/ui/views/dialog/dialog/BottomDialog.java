/*
 * Shows a full-width sheet at the bottom of the screen with three rows: take a photo, pick an
 * image, or cancel. onCreateDialog inflates the rows and routes their taps to onClick, and
 * onCreateView then pins the window to the bottom. Every row closes the sheet; only the camera row
 * reports a result, the path from ImagePicker.openCamera, to the listener.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pelverio.hutao.R;
import com.pelverio.hutao.utiils.format.ImagePicker;

public class BottomDialog extends DialogFragment implements View.OnClickListener {
    private String title;
    private OnConfirmListener listener;
    private int type;

    /**
     * Used by the framework when it re-creates the fragment; listener, title and type then stay at
     * null and 0.
     */
    public BottomDialog() {

    }

    public BottomDialog(OnConfirmListener listener, String title, int type) {
        this.listener = listener;
        this.title = title;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // openCamera uses request code 0, and its returned path goes to the listener before
            // the sheet closes. pickImage uses request code 1 and passes nothing to the listener.
            case R.id.tv_takephoto_location:
                String path = ImagePicker.openCamera(getActivity(), 0);
                // After a re-creation the listener is gone; the host screen is the one that was given.
                OnConfirmListener target = listener != null ? listener
                        : getActivity() instanceof OnConfirmListener ? (OnConfirmListener) getActivity() : null;
                if (target != null) {
                    target.onConfirm(path);
                }
                dismiss();
                break;

            case R.id.tv_picphoto_location:
                ImagePicker.pickImage(getActivity(), 1);
                dismiss();
                break;

            case R.id.tv_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The sheet is built from the photo layout under the push theme, and the three row ids
        // looked up below must exist in that layout for the listeners to be attached.
        Dialog dialog = new Dialog(getActivity(), R.style.PushOtherDialogTheme);
        View contentView = View.inflate(getActivity(), R.layout.layout_dialog_takephoto, null);
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_takephoto_location).setOnClickListener(this);
        contentView.findViewById(R.id.tv_picphoto_location).setOnClickListener(this);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists here, since a DialogFragment builds it before asking for the
        // view; gravity and width are changed before the window is shown, and the null view from
        // super keeps the content set in onCreateDialog.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
