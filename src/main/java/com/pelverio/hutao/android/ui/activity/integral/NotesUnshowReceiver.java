/*
 * Reacts to the notes-unshow broadcast by marking IntegralActivity's fifth item exchanged and
 * removing its click listener; IntegralActivity registers it in initView and unregisters it in
 * onDestroy.
 */
package com.pelverio.hutao.android.ui.activity.integral;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelverio.hutao.R;

class NotesUnshowReceiver extends BroadcastReceiver {
    final IntegralActivity activity;

    NotesUnshowReceiver(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.hengtong.hutao.action.notes.unshow".equals(intent.getAction())) {
            activity.item5View.setBackgroundResource(R.mipmap.ic_exchanged);
            activity.item5View.setOnClickListener(null);
        }
    }
}
