/*
 * Receives the message whose delete icon was tapped in InsideLetterAdapter.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import com.pelverio.hutao.model.InsideLetterModel;

public interface InsideLetterListener {

    public void onDelete(InsideLetterModel model);
}
