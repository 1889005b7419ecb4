/*
 * Long-click listener that holds a preview dialog and an image resource id, and on each long press
 * stores that image and then shows a fixed toast.
 */
package com.pelverio.hutao.android.ui.views.dialog.dialog;

import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;

import com.base.platform.util.ToastUtils;

final class SaveImageLongClickListener
    implements View.OnLongClickListener
{

    SaveImageLongClickListener(ImagePreviewDialog imagepreviewdialog, int i)
    {
        dialog = imagepreviewdialog;
        imageResId = i;
    }

    // Saves the shown image resource to the media store.
    @Override
    public boolean onLongClick(View view)
    {
        // The resource is decoded into a bitmap and inserted with fixed title and description
        // strings.
        MediaStore.Images.Media.insertImage(dialog.activity.getContentResolver(), BitmapFactory.decodeResource(dialog.activity.getResources(), imageResId), "title", "description");
        ToastUtils.show2("\u4FDD\u5B58\u6210\u529F");
        // Returning false leaves the long press unconsumed, so other handling of it still runs.
        return false;
    }

    final ImagePreviewDialog dialog;
    final int imageResId;
}
