/*
 * Holds the single image view cached in the tag of a StringImageAdapter row.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.ImageView;

public final class ImageHolder {
	ImageView image;
}
