/*
 * Routes a tap on a banner slide of the outer-buy fragment to a screen chosen by the slide's
 * action_param, passing its action_id. Slides without an action type open their link in a web
 * view.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelverio.hutao.android.ui.views.widget.ImagePagerItemClickCallback;
import com.pelverio.hutao.model.SlideProduceModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class SlideBannerClickListener implements ImagePagerItemClickCallback {
    private final OuterBuyFragment fragment;

    SlideBannerClickListener(OuterBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes slideModels directly, so it must fall within the list. A null entry
        // is ignored.
        SlideProduceModel model = fragment.slideModels.get(position);

        if (model != null) {
            String type = model.getAction_param();
            String actionId = model.getAction_id();
            String link = model.getLink();
            // Without an action type the banner opens its plain link, if any
            if (TextUtils.isEmpty(type)) {
                if (!TextUtils.isEmpty(link)) {
                    ActivityNavigator.openWebView(fragment.getActivity(), link);
                }
                // A slide whose link is also empty ends here and does nothing.
                return;
            }
            // Types are matched exactly and case-sensitively, and an unknown type, such as
            // "video", does nothing. For goods_list, the action id is passed as both of the first
            // two arguments, along with the slide name.
            if (type.equals("goods_detail")) {
                ActivityNavigator.openProduceDetailById((Context) fragment.getActivity(), actionId);
            } else if (type.equals("goods_list")) {
                ActivityNavigator.openSearchCategory(fragment.getActivity(), actionId, actionId, model.getName());
            } else if (type.equals("menu_detail")) {
                ActivityNavigator.openListingDetail(fragment.getActivity(), actionId);
            } else if (type.equals("topic_detail")) {
                ActivityNavigator.openTopicDetail(fragment.getActivity(), actionId, model.getVideo_url(), model.getContent(), model.getName());
            } else if (type.equals("notes_detail")) {
                ActivityNavigator.openNotesDetail((Context) fragment.getActivity(), actionId);
            } else if (type.equals("search")) {
                ActivityNavigator.openNingFang((Context) fragment.getActivity());
            }
        }
    }
}
