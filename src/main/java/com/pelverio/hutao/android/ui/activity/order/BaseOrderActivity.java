/*
 * Abstract base for order screens that adds nothing to the Hutao activity base.
 */
package com.pelverio.hutao.android.ui.activity.order;

import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

public abstract class BaseOrderActivity extends BaseHutaoActivity {
}
