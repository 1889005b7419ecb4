/*
 * Callback through which the comment list hands a comment's delete or report choice to its host.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import com.pelverio.hutao.model.CommentModels;

public abstract interface CommentActionListener
{
    public abstract void onDelete(CommentModels.CommentEntity comment);

    public abstract void onReport(CommentModels.CommentEntity comment);
}
