/*
 * Opens the article list screen with the fixed value 5 when the attached view is clicked; the
 * neighbouring listeners pass 4 and 6.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

import com.pelverio.hutao.utiils.android.ActivityNavigator;

class DailyTopicSection5Listener implements View.OnClickListener {

    final DailyTopicFragment fragment;

    DailyTopicSection5Listener(DailyTopicFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openArticleList(fragment.getActivity(), 5);
    }

}
