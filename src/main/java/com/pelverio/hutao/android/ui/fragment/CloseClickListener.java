/*
 * Finishes the fragment's host activity when the attached view is clicked, which closes the whole
 * screen.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ChatCustomerFragment fragment;

    CloseClickListener(ChatCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }

}
