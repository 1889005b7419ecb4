package com.belnofen.nine.pay.plug.view.swipemenulistview;

public interface OnMenuCloseListener {

    void onMenuClose();
}
