/*
 * Callback that LabelBubbleView fires on a tap away from its dot.
 */
package com.pelverio.hutao.android.label;

public interface OnLabelClickListener {
    void onLabelClick(LabelBubbleView label);
}
