/*
 * Handles taps on the daily topic header pager by logging the item's link, taking an id out of it
 * and opening the article detail by that id, with the item's name as title.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.view.View;

import com.base.platform.util.Logger;
import com.pelverio.hutao.android.ui.views.widget.ImagePagerItemClickCallback;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class DailyTopicItemClickListener implements ImagePagerItemClickCallback {

    final DailyTopicFragment fragment;

    DailyTopicItemClickListener(DailyTopicFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Logger.logError("link+" + fragment.headerContents.get(position).getLink());
        // The id comes from the third '&'-separated parameter after the '?', with "id=" removed;
        // for example "p?a=1&b=2&id=7" gives "7". Parts are taken by fixed position, not by name.
        String[] pre = fragment.headerContents.get(position).getLink().replace("?", "!").split("!");
        String param = pre[1].replace("&", "!");
        String[] mid = param.split("!");
        String id = mid[2].replace("id=", "");
        Logger.logError(id);
        ActivityNavigator.openArticleDetailWithId(fragment.getActivity(), id, fragment.headerContents.get(position).getName());
    }

}
