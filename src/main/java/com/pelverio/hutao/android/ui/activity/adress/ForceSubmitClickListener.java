/*
 * Positive button of the replace-photo dialog: it opens the ID screen with the current ID number
 * and name, using photoRequestCode so that onActivityResult takes the ID branch.
 */
package com.pelverio.hutao.android.ui.activity.adress;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class ForceSubmitClickListener implements View.OnClickListener {
    final EditeAdressActivity activity;

    ForceSubmitClickListener(EditeAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openAccountId(activity, activity.idNumberInput.getText().toString(), activity.nameInput.getText().toString(), activity.photoRequestCode);
    }
}
