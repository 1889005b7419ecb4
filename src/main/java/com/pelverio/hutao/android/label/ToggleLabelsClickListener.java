/*
 * Click handler for ImageLabelView: each click flips its labelsVisible flag and sets every label
 * bubble to VISIBLE or GONE, so hidden labels take no space.
 */
package com.pelverio.hutao.android.label;

import android.view.View;

class ToggleLabelsClickListener implements View.OnClickListener {
    final ImageLabelView view;

    ToggleLabelsClickListener(ImageLabelView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.labelsVisible = !view.labelsVisible;
        int visibility = (view.labelsVisible) ? View.VISIBLE : View.GONE;
        for (LabelBubbleView labelView : view.labelViews) {
            labelView.setVisibility(visibility);
        }
    }
}
