/*
 * Connects CategoryFragment's three view fields to views in an inflated layout, and clears them
 * again. The constructor looks up each id under the source view with Utils.findRequiredViewAsType,
 * which throws when a view is missing or has another type. unbind nulls the same fields, so the
 * fragment no longer references the discarded views.
 */
package com.peltator.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.SmartRecyclerView;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.categoryRv = Utils.findRequiredViewAsType(source, R.id.categoryRv, "field 'categoryRv'", SmartRecyclerView.class);
        target.emptyViewCategories = Utils.findRequiredViewAsType(source, R.id.emptyViewCategories, "field 'emptyViewCategories'", EmptyLoadingViewPod.class);
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        this.target = null;
        target.swipeRefreshLayout = null;
        target.categoryRv = null;
        target.emptyViewCategories = null;
    }
}
