package com.pelverio.hutao.android.design;

/**
 * Single-method callback interface that receives one float, totalPercent.
 */
public interface ScrollPercentListener {

    void onPercentChanged(float totalPercent);
}
