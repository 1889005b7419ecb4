package com.pelverio.hutao.android.ui.activity.adress;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the ID number input of the address editor.
 */
class IdNumberWatcher implements TextWatcher {
    final EditeAdressActivity activity;

    IdNumberWatcher(EditeAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
