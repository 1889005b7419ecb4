/*
 * Shows a centred dialog, three quarters of the screen wide, with a male and a female row, and
 * marks the current choice with a check icon drawn to the right of its row. onCreate loads the two
 * icons before onCreateDialog needs them; onCreateDialog builds the rows and sets the first mark
 * from the given gender. Each tap moves the mark at once and sends the new value through
 * UserApi.updatePersonalInfo, with GenderDialogCallback getting the reply; the dialog is not
 * closed here.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelverio.hutao.R;
import com.pelverio.hutao.api.UserApi;

import java.util.HashMap;

public class ChoiceGenderDialog extends DialogFragment implements View.OnClickListener {
    OnChoiceListener listener;
    /**
     * Request body reused for every tap; it is cleared first so only the single sex entry is sent.
     */
    HashMap<String, String> params = new HashMap<String, String>();
    /**
     * Gender as passed in; only the text "1" selects male, and any other value, null included,
     * starts on female.
     */
    private String gender;
    private TextView maleView;
    private TextView femaleView;

    private Drawable checkedIcon;
    private Drawable uncheckedIcon;

    public ChoiceGenderDialog() {
    }

    public ChoiceGenderDialog(OnChoiceListener listener, String return_visit_sex) {
        this.listener = listener;
        this.gender = return_visit_sex;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_male_gender:
                maleView.setCompoundDrawables(null, null, checkedIcon, null);
                femaleView.setCompoundDrawables(null, null, uncheckedIcon, null);
                params.clear();
                // The male row sends 1 and the female row 2, the same codes that the initial mark
                // reads.
                params.put("sex", "1");
                UserApi.getInstance().updatePersonalInfo(new
                        GenderDialogCallback(this), params);
                break;

            case R.id.tv_dialog_female_gender:
                femaleView.setCompoundDrawables(null, null, checkedIcon, null);
                maleView.setCompoundDrawables(null, null, uncheckedIcon, null);
                params.clear();
                params.put("sex", "2");
                UserApi.getInstance().updatePersonalInfo(new
                        GenderDialogCallback(this), params);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCompoundDrawables draws with the bounds the drawable already has, so they must be set
        // here to the minimum size before the icons are placed on the rows.
        checkedIcon = getResources().getDrawable(R.drawable.dialog_checked_gender);
        checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());

        uncheckedIcon = getResources().getDrawable(R.drawable.dialog_unchecked_gender);
        uncheckedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.gender_dialog);
        View contentView = View.inflate(getActivity(), R.layout
                .layout_dialog_gender, null);
        dialog.setContentView(contentView);
        maleView = (TextView) contentView.findViewById(R.id.tv_dialog_male_gender);
        femaleView = (TextView) contentView.findViewById(R.id.tv_dialog_female_gender);
        maleView.setOnClickListener(this);
        femaleView.setOnClickListener(this);
        if ("1".equals(gender)) {
            maleView.setCompoundDrawables(null, null, checkedIcon, null);
            femaleView.setCompoundDrawables(null, null, uncheckedIcon, null);
        } else {
            femaleView.setCompoundDrawables(null, null, checkedIcon, null);
            maleView.setCompoundDrawables(null, null, uncheckedIcon, null);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a display 1080 pixels wide gives a dialog 1080 * 3 / 4 = 810 pixels wide, with
        // integer division dropping any fraction.
        params.width = dm.widthPixels * 3 / 4;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
