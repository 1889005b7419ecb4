package com.base.framwork.image.loader.core;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * <p>Shows a picture from a url in an ImageView, through Glide.
 * </p>
 */
public class ImageLoadManager {
	private static final ImageLoadManager instance = new ImageLoadManager();

	public static ImageLoadManager getInstance() {
		return instance;
	}

	/** errorImage, when given, shows where the picture can't be loaded. */
	public void display(String url, Integer errorImage, ImageView imageView) {
		DrawableRequestBuilder<String> request = Glide.with(imageView.getContext()).load(url);
		if (errorImage != null) {
			request = request.error(errorImage);
		}
		request.into(imageView);
	}
}
