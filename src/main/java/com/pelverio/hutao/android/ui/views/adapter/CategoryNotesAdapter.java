/*
 * List adapter that renders each category as a row with its title and up to four article
 * thumbnails, and shows a checkbox on each row in edit mode. Checkbox state lives in a map keyed
 * by position rather than in the views, so a recycled row picks up the right value on each bind.
 * getCount both reports the size and, as a side effect, adds unchecked entries for positions
 * appended since its previous call. getCheckedStates, setAllChecked and row binding all work on
 * that same map.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.platform.util2.CollectionUtils;
import com.base.view.adapter.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.CategoryNotesModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类笔记adapter
 */
public class CategoryNotesAdapter extends BaseListAdapter<CategoryNotesModel.CategoryEntity> {
    private boolean editMode;
    /**
     * Checked flag per list position, read by getView in edit mode and handed out by
     * getCheckedStates. Keys are positions, not items, so if the data changes order a flag stays
     * with its position.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * Data size at the last getCount call; setItemsCheckedFromCount starts from here, so only
     * positions appended after that call are touched.
     */
    int itemCount = 0;

    public CategoryNotesAdapter(Context context, List<CategoryNotesModel.CategoryEntity> userCartCount) {
        super(context, userCartCount);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        CategoryViewHolder2 holder;
        // A new row is inflated and its child views are cached in a holder stored as the view's
        // tag; a recycled row reuses that holder instead of searching the tree again.
        if (convertView == null) {
            holder = new CategoryViewHolder2(this);
            convertView = inflater.inflate(2130903215, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_select);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
            holder.summaryView = (TextView) convertView.findViewById(R.id.summary);
            holder.imageView1 = (ImageView) convertView.findViewById(R.id.image_view1);
            holder.imageView2 = (ImageView) convertView.findViewById(R.id.image_view2);
            holder.imageView3 = (ImageView) convertView.findViewById(R.id.image_view3);
            holder.imageView4 = (ImageView) convertView.findViewById(R.id.image_view4);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder2) convertView.getTag();
        }

        CategoryNotesModel.CategoryEntity item = getItem(i);
        holder.titleView.setText(item.getTitle());
        // All four images are reset to the fallback drawable before loading, so a recycled row
        // does not keep thumbnails from its previous item when the new item has fewer articles.
        resetImages(holder);
        List<CategoryNotesModel.ArticleEntity> articleEntities = item.getArticle_list();
        if (!CollectionUtils.isEmpty(articleEntities)) {
            // Only indexes 0 to 3 have an image view, so later articles are ignored, and a null
            // entry leaves the fallback image in place. Each URL is the configured base URL
            // followed by the article's image path.
            for(int j = 0; j < articleEntities.size(); j++){
                if(articleEntities.get(j) != null){
                    if(j == 0){
                        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + articleEntities.get(j).getImg_url()).error(2130837697).into(holder.imageView1);
                    }else if(j == 1){
                        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + articleEntities.get(j).getImg_url()).error(2130837697).into(holder.imageView2);
                    }else if(j == 2){
                        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + articleEntities.get(j).getImg_url()).error(2130837697).into(holder.imageView3);
                    } if(j == 3){
                        Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + articleEntities.get(j).getImg_url()).error(2130837697).into(holder.imageView4);
                    }
                }
            }
        }
        if(editMode){
            holder.checkBox.setVisibility(View.VISIBLE);
            // The map is read only once it has entries; getCount adds an entry for each position.
            if(checkedStates.size() > 0){
                holder.checkBox.setChecked(checkedStates.get(i));
            }
        }else{
            holder.checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }

    private void resetImages(CategoryViewHolder2 holder) {
        holder.imageView1.setImageResource(2130837697);
        holder.imageView2.setImageResource(2130837697);
        holder.imageView3.setImageResource(2130837697);
        holder.imageView4.setImageResource(2130837697);
    }

    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Sets the flag for positions from itemCount up to the current size. Example: with itemCount 5
     * and 8 items, positions 5, 6 and 7 are set, and flags below 5 keep their values.
     */
    public void setItemsCheckedFromCount(boolean isChecked) {
        for (int i = itemCount; i < data.size(); i++) {
            checkedStates.put(i, isChecked);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Overwrites the flag for every current position. Visible checkboxes change only when their
     * rows are bound again.
     */
    public void setAllChecked(boolean isChecked) {
        for (int i = 0; i< data.size(); i++) {
            checkedStates.put(i, isChecked);
        }
    }

    /**
     * Only stores the flag; each row shows or hides its checkbox the next time it is bound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        // Seeding runs before itemCount is updated, so each count query marks only the positions
        // appended since the previous query as unchecked. With 0 and then 3 items, positions 0 to
        // 2 get false and itemCount becomes 3.
        setItemsCheckedFromCount(false);
        itemCount = data.size();
        return super.getCount();
    }
}
