/*
 * Click listener for GuidzhuceActivity's guidzhucetomain button; each click starts
 * MainPagerActivity through the activity, with an Intent built on the application context.
 */
package com.pelverio.hutao.android.ui.activity.mainpager;

import android.content.Intent;
import android.view.View;

class GuidzhuceToMainListener implements View.OnClickListener {
    final GuidzhuceActivity activity;

    GuidzhuceToMainListener(GuidzhuceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent main = new Intent(activity.getApplication(), MainPagerActivity.class);
        activity.startActivity(main);
    }
}
