package com.pelverio.hutao.android.ui.views;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator of the master list; the default add, remove, move and change animations.
 */
public class CustomItemAnimator extends DefaultItemAnimator {
}
