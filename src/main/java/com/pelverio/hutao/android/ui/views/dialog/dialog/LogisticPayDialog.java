/*
 * Presents a bottom sheet of take photo, pick image and cancel rows from the photo layout, and
 * reports the camera path through a StringCallback. onCreateDialog wires the rows to onClick,
 * onCreateView pins the window to the bottom at full width, and every row closes the sheet.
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

public class LogisticPayDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Receives the camera path; it is checked for null before use, and while null the camera row
     * only opens the camera and closes the sheet.
     */
    private StringCallback listener;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_takephoto_location:
                // Request code 0 returns a path, which is handed on at once. The pickImage option
                // (code 1) hands nothing to the callback.
                String path = ImagePicker.openCamera(getActivity(), 0);
                if (listener != null) {
                    listener.acceptValue(path);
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
        // Same theme and layout as the other photo sheet, so the three row ids are shared with it.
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
        // Runs after onCreateDialog, so getDialog() is set; gravity and width are changed before
        // the window is first shown.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
