/*
 * Negative button of EditeAdressActivity's replace-photo dialog; its click handler runs no code.
 */
package com.pelverio.hutao.android.ui.activity.adress;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final EditeAdressActivity activity;

    NoopClickListener(EditeAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
