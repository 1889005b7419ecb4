package com.pelverio.hutao.android.ui.activity.globalsell;

import android.view.View;

import com.base.platform.util2.StringUtils;
import com.base.platform.util.Logger;
import com.pelverio.hutao.android.ui.views.widget.ImagePagerItemClickCallback;
import com.pelverio.hutao.model.SlideProduceModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

class GlobalSellImageClickListener implements ImagePagerItemClickCallback {
    final GlobalSellDetailListActivity activity;

    GlobalSellImageClickListener(GlobalSellDetailListActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Logger.logError(position + "");
        // position must be within slideProduces, which has one entry per pager image in the same
        // order.
        SlideProduceModel model = activity.slideProduces.get(position);
        String link = model.getLink();
        Logger.logError("link=:" + link);
        if (!StringUtils.isBlank(link)) {
            if (link.startsWith("http") ||
                    link.startsWith("https")) {
                //打开网页
                ActivityNavigator.openWebView(activity, link);
            } else {
                //打开本地专辑
                try {
                    Logger.logError("link=" + link);
                    // "produce" is checked first, so a link containing both words takes this
                    // branch.
                    if (link.contains("produce")) {
                        Logger.logError("producelink=" + link);
                        String[] split = link.replace("?", "!").split("!");

                        split[0] = split[0].replace("//", "");
                        if(split[0].replace("hutao:","").equals("produce")){
                            String id = split[1].replace("id=", "");
                            Logger.logError("id=" + id);
                            ActivityNavigator.openProduceDetailById(activity, id);
                        }
                    } else if (link.contains("recommend")) {
                        Logger.logError("recommendlink=" + link);
                        String[] split = link.replace("?", "!").split("!");
                        split[0] = split[0].replace("//", "");
                        if(split[0].replace("hutao:","").equals("recommend")){
                            String id = split[1].replace("id=", "");
                            Logger.logError("id=" + id);
                            // The same id is passed as both of the first two arguments, with the
                            // slide's name as the third.
                            ActivityNavigator.openSearchCategory(activity, id, id, activity.slideProduces.get(position).getName());
                        }
                    }
                } catch (Exception ex) {
                    // A link with no "?" leaves split with one element, so split[1] throws and
                    // control ends here after logging.
                    Logger.error(ex.getLocalizedMessage(), ex);
                }
            }
        }
    }
}
