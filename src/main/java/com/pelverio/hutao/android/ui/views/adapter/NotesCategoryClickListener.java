/*
 * Receives the clicked card view and the NotesCategoryEntity that NotesCategoryAdapter5 bound to
 * it.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import com.pelverio.hutao.model.NotesCategoryModel;

public interface NotesCategoryClickListener {
    void onItemClick(View view, NotesCategoryModel.NotesCategoryEntity entity);
}
