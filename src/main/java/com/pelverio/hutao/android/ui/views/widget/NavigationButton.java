/*
 * A tab-bar button inflated from a layout with an icon, a title and an unread badge.
 * setSelectedButton switches the title color between button01 and button02, and the icon between
 * the selected and unselected drawables, which must be supplied first through their setters.
 * setUnReadMessageNumber shows the badge with a number, and hideUnreadNumber hides it.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelverio.hutao.R;

public class NavigationButton extends FrameLayout {

    private int index;
    /**
     * Null until setSelectedImage is called; passing null to setImageDrawable leaves the icon
     * empty.
     */
    private Drawable selectedImage;
    private Drawable unselectedImage;
    private Context context;
    private ImageView icon;
    private TextView titleText;
    private TextView unreadText;

    public NavigationButton(Context context) {
        this(context, null);
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout's views are added directly under this
        // FrameLayout, so the findViewById calls below search them.
        inflater.inflate(R.layout.view, this, true);
        icon = (ImageView) this.findViewById(R.id.home_post_bar_button_icon);
        titleText = (TextView) this.findViewById(R.id.home_post_bar_button_title);
        unreadText = (TextView) this.findViewById(R.id.home_post_bar_button_unread);
    }

    /***
     * 设置按钮的颜色（是否是被选中状态）
     */
    private void setSelectedColor(Boolean isSelected) {
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        if (isSelected) {
            titleText.setTextColor(getResources().getColor(R.color.button01));
        } else {
            titleText.setTextColor(getResources().getColor(R.color.button02));
        }
    }

    /***
     * 隐藏未读信息数
     */
    public void hideUnreadNumber() {
        unreadText.setVisibility(View.GONE);
    }

    /***
     * 设置按钮索引
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /***
     * 设置按钮为是否是被选中状态
     */
    public void setSelectedButton(Boolean isSelected) {
        // The title color is updated first, then the icon, both from the same flag.
        setSelectedColor(isSelected);// 设置按钮上的文字颜色
        if (isSelected) {
            icon.setImageDrawable(selectedImage);

        } else {
            icon.setImageDrawable(this.unselectedImage);

        }
    }

    /***
     * 设置被选中后的图片
     */
    public void setSelectedImage(Drawable drawable) {
        this.selectedImage = drawable;
    }

    /***
     * 设置该按钮的标题
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /***
     * 设置未读信息数
     */
    public void setUnReadMessageNumber(int number) {
        // Made visible on every call, even for 0; for 12, the badge reads 12.
        unreadText.setVisibility(View.VISIBLE);
        unreadText.setText(String.valueOf(number));
    }

    /***
     * 设置没有被选中的图片
     */
    public void setUnselectedImage(Drawable drawable) {
        this.unselectedImage = drawable;

    }

}
