/*
 * Connects HomeFragment's three view fields to the views with ids swipeLayout,
 * emptyViewHomeFragment and mainRv in the inflated layout. The lookup fails if a view is absent or
 * has another type. unbind first drops its own target reference, then nulls the fragment's fields,
 * so the discarded view tree is no longer held.
 */
package com.peltator.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.SmartRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyViewPod = Utils.findRequiredViewAsType(source, R.id.emptyViewHomeFragment, "field 'emptyViewPod'", EmptyLoadingViewPod.class);
        target.mainRv = Utils.findRequiredViewAsType(source, R.id.mainRv, "field 'mainRv'", SmartRecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        this.target = null;
        target.swipeRefreshLayout = null;
        target.emptyViewPod = null;
        target.mainRv = null;
    }
}
