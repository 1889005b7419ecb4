/*
 * Scrolls the outer-buy fragment's scroll view back to its top-left corner, at (0, 0), when run.
 */
package com.pelverio.hutao.android.ui.fragment;

class ScrollToTopRunnable implements Runnable {
    private final OuterBuyFragment fragment;

    ScrollToTopRunnable(OuterBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollView.scrollTo(0, 0);
    }
}
