/*
 * Shows notes category cards in a LoadMoreAdapter list. createItemViewHolder inflates a card and
 * builds a NotesCategoryHolder, and bindItemViewHolder casts the holder back and fills it from the
 * item at that position. Each card shows a cover, a title, content cut to 300 characters and three
 * counts. When the entity has goods, the card also shows the first goods, and tapping it opens
 * that goods' detail page.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.platform.util2.CollectionUtils;
import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.design.LoadMoreAdapter;
import com.pelverio.hutao.configer.config.AppConfig;
import com.pelverio.hutao.model.NotesNotesModel.GoodsEntity;
import com.pelverio.hutao.model.NotesNotesModel.NotesCategoryEntity;

import java.util.List;

public class NotesCategoryAdapter3 extends LoadMoreAdapter {
Context context;
public NotesCategoryAdapter3(Context context) {
	this.context=context;
}
 public NotesCategoryHolder inflateViewHolder(ViewGroup parent,int viewType) {
  	View view=  LayoutInflater.from(parent.getContext()).inflate(R.layout.notes_category_list_item, parent, false);
 	NotesCategoryHolder holder = new NotesCategoryHolder(view);
 	 return holder;
 }

 public void bindCategory(NotesCategoryHolder holder,int position) {
   
   // Any exception while binding is printed and stops binding at that step, so later views keep
   // what they had before.
   try {
	
	   NotesCategoryEntity vo = (NotesCategoryEntity) getItem(position);
	   // Image paths are appended to the configured base URL, and a failed load shows the error
	   // drawable.
	   Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + vo.getImg_url()).error(R.drawable.trasnfet_image).into(holder.coverImage);
	   holder.titleText.setText(vo.getTitle());
	   // Example: 450 characters of content show the first 300, while 300 or fewer show in full.
	   if (vo.getContent().length()>300) {
		   holder.contentText.setText(vo.getContent().substring(0, 300));
	   }else{
	   holder.contentText.setText(vo.getContent());
	   }
	   holder.commentCountText.setText(vo.getComment_quantity());
	   holder.collectCountText.setText(vo.getCollection_quantity());
	   holder.shareCountText.setText(vo.getShare_quantity());
	   
	   List<GoodsEntity> items = vo.getGoods_list();
		// Only the first goods entry is shown, and a null or empty list hides the goods block.
		if(!CollectionUtils.isEmpty(items)){
			holder.goodsLayout.setVisibility(View.VISIBLE);
			GoodsEntity vo1 = items.get(0);
			Glide.with(context).load(AppConfig.getInstance().getBaseUrl() + vo1.getImg())
					.placeholder(R.drawable.trasnfet_image).into(holder.goodsImage);
			
			holder.goodsNameText.setText(vo1.getName());
			holder.sellPriceText.setText("￥ " + vo1.getSell_price());
			holder.marketPriceText.setText("￥ " + vo1.getMarket_price());
			holder.goodsButton.setOnClickListener(new CategoryGoodsClickListener(this, vo1));
		}else{
			holder.goodsLayout.setVisibility(View.GONE);
		}
	   
   } catch (Exception e) {
	e.printStackTrace();
}
   
 }

 @Override
 public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent,int viewType) {
  return inflateViewHolder(parent, viewType);
 }

 @Override
 public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
  bindCategory((NotesCategoryHolder)holder,position);
 }

}
