/*
 * Base fragment that implements DataCallback with empty methods, so subclasses override only the
 * callbacks they use, and adds view lookups that cast to the type the caller expects.
 */
package com.pelverio.hutao.android.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.base.framwork.http.DataCallback;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshLayout;

import java.io.Serializable;

public class BaseHutaoFragment extends Fragment implements DataCallback {

    @SuppressWarnings("unchecked")
    protected <T extends View> T findActivityView(int id) {
        // The cast is unchecked: a wrong expected type fails with ClassCastException where the
        // result is assigned, not inside this method.
        return (T) getActivity().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewInView(View view, int id) {
        return (T) view.findViewById(id);
    }

    @Override
    public void onRequestStart() {

    }

    /**
     * Here loadMode 1 means refresh and 2 means load-more, unlike the 0 and 1 that
     * AccountCouponsFragment uses; any other value finishes nothing.
     */
    protected void updateRefreshState(int state, PullToRefreshLayout ptrl, byte loadMode) {
        if (loadMode == 1) {
            ptrl.refreshFinish(state);
        } else if (loadMode == 2) {
            ptrl.loadMoreFinish(state);
        }
    }

    @Override
    public void onSuccess(Serializable result, int type, boolean refresh,
                          Object tag) {

    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onFinish() {

    }
}
