/*
 * Builds label bubbles for the first image of a note in NotesDetailActivity, reached through the
 * target's activity field. The five tag strings on firstImage are checked in order from tag1 to
 * tag5. Each non-empty one goes through parseLabel and each non-null result is kept, so the list
 * holds 0 to 5 labels in tag order. The finished list goes to imageLabels.addLabels in one call.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.text.TextUtils;

import com.pelverio.hutao.android.label.LabelInfo;

import java.util.ArrayList;
import java.util.List;

class TagLoadRunnable implements Runnable {
    final NotesDetailImageTarget target;
    TagLoadRunnable(NotesDetailImageTarget imageTarget) {
        this.target = imageTarget;
    }

    @Override
    public void run() {
        List<LabelInfo> demoLabels = new ArrayList<LabelInfo>();
        // TextUtils.isEmpty treats null and "" alike, so missing tags never reach parseLabel. For
        // example, tag1 parsed, tag2 empty and tag3 unparseable give a one-element list.
        if(!TextUtils.isEmpty(this.target.activity.firstImage.getTag1())){
            LabelInfo info = this.target.activity.parseLabel(this.target.activity.firstImage.getTag1());
            if(info!=null){
                demoLabels.add(info);
            }
        }
        if(!TextUtils.isEmpty(this.target.activity.firstImage.getTag2())){
            LabelInfo info = this.target.activity.parseLabel(this.target.activity.firstImage.getTag2());
            if(info!=null){
                demoLabels.add(info);
            }
        }
        if(!TextUtils.isEmpty(this.target.activity.firstImage.getTag3())){
            LabelInfo info = this.target.activity.parseLabel(this.target.activity.firstImage.getTag3());
            if(info!=null){
                demoLabels.add(info);
            }
        }
        if(!TextUtils.isEmpty(this.target.activity.firstImage.getTag4())){
            LabelInfo info = this.target.activity.parseLabel(this.target.activity.firstImage.getTag4());
            if(info!=null){
                demoLabels.add(info);
            }
        }
        if(!TextUtils.isEmpty(this.target.activity.firstImage.getTag5())){
            LabelInfo info = this.target.activity.parseLabel(this.target.activity.firstImage.getTag5());
            if(info!=null){
                demoLabels.add(info);
            }
        }
        // addLabels is called even when no tag produced a label.
        this.target.activity.imageLabels.addLabels(demoLabels);
    }
}
