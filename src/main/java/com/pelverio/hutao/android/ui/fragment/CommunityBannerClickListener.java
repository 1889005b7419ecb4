/*
 * Opens a listing detail for the tapped banner in the community fragment, using a topic id read
 * from the banner's link. Nothing happens when the link is empty or has no such parameter.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.pelverio.hutao.android.ui.views.widget.ImagePagerView1ItemClickCallback;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class CommunityBannerClickListener implements ImagePagerView1ItemClickCallback {

    final CommunityNewFragment fragment;

    CommunityBannerClickListener(CommunityNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The id is taken from the '&'-separated parameter carrying "topic_id=" after the '?'.
        // For example, "x?a=1&b=2&topic_id=42" gives id "42". A '!' inside
        // the link also splits.
        String link = fragment.headerContents.get(position).getLink();
        if (!TextUtils.isEmpty(link)) {
            String[] pre = link.replace("?", "!").split("!");
            // Without a '?' or '!' there is no parameter part, so the search below runs on an
            // empty string and finds nothing.
            String param = pre.length > 1 ? pre[1].replace("&", "!") : "";
            String[] mid = param.split("!");
            String id = null;
            for (String p : mid) {
                if (p.startsWith("topic_id=")) {
                    // Stops at the first match; "x?topic_id=" gives an empty id, not null, so
                    // navigation still happens with "".
                    id = p.substring("topic_id=".length());
                    break;
                }
            }
            if (id != null) {
                ActivityNavigator.openListingDetail(fragment.getActivity(), id);
            }
        }
    }

}
