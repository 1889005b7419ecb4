/*
 * Forwards a tap on a row's delete icon to the owning adapter's InsideLetterListener. It passes
 * the message that was bound when the listener was attached.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.InsideLetterModel;

class InsideLetterClickListener implements View.OnClickListener {
    final InsideLetterModel model;
    final InsideLetterAdapter owner;

    InsideLetterClickListener(InsideLetterAdapter owner, InsideLetterModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onDelete(model);
    }
}
