package com.pelverio.hutao.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.pelverio.hutao.android.ui.views.widget.ImagePagerView1ItemClickCallback;
import com.pelverio.hutao.model.HeaderContentModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

/**
 * Opens the topic linked from a community banner.
 */
class CommunityBannerClickListener implements ImagePagerView1ItemClickCallback {

    final CommunityNewFragment fragment;

    CommunityBannerClickListener(CommunityNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The link must have a '?' and at least three '&'-separated parameters, with the third
        // carrying "topic_id=". For example, "x?a=1&b=2&topic_id=42" gives id "42". A '!' inside
        // the link also splits.
        String link = ((HeaderContentModel) fragment.headerContents.get(position)).getLink();
        if (!TextUtils.isEmpty(link)) {
            String[] pre = link.replace("?", "!").split("!");
            String param = pre[1].replace("&", "!");
            String[] mid = param.split("!");
            final String id = mid[2].replace("topic_id=", "");
            ActivityNavigator.openListingDetail(fragment.getActivity(), id);
        }
    }

}
