/*
 * Caches the fixed views of one OrderAdapter2 row; the children of goodsContainer are rebuilt on
 * each bind.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class OrderHolder {
    LinearLayout goodsContainer;
    TextView orderCodeText;
    TextView totalText;
    TextView statusText;
}
