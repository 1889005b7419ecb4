/*
 * Opens the article list screen with the fixed value 4 when the attached view is clicked; the
 * neighbouring listeners pass 5 and 6.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class DailyTopicSection4Listener implements View.OnClickListener {

    final DailyTopicFragment fragment;

    DailyTopicSection4Listener(DailyTopicFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openArticleList(fragment.getActivity(), 4);
    }

}
