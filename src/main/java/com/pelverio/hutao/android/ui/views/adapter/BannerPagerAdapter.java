/*
 * Pager adapter for banner images. Each page inflates item_banner_pager_image, loads an image into
 * it with Glide and adds it to the container, and destroyItem removes that same view. The page
 * count comes from an internal list filled in the constructor, so it does not change afterwards.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelverio.hutao.R;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

	
	private List<String> images = new ArrayList<String>();
	
	private Context context;
	
	public BannerPagerAdapter(List<String> images,Context  context){
		// the given list is ignored; five empty pages are shown
		for(int i=0;i<5;i++){
			this.images.add("");
		}
		this.context = context;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view= LayoutInflater.from(context).inflate(R.layout.item_banner_pager_image, null);
		ImageView image=(ImageView)view.findViewById(R.id.banner_image);
		Glide.with(context).load("http://d.3987.com/fengj_141112/010.jpg").centerCrop().into(image);
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so an identity comparison
		// matches a page to its view.
		return view == object;
	}

}
