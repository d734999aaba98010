/*
 * Attaches the child views of an inflated empty/loading layout to the fields of an
 * EmptyLoadingViewPod, and detaches them again. The constructor finds each view by resource id and
 * casts it to the field's type, and unbind clears those same eight fields so the pod stops holding
 * the views.
 */
package com.peltator.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.peltator.R;

/**
 * Binds the layout's child views into the pod's fields by resource id.
 */
public class EmptyLoadingViewPod_ViewBinding implements Unbinder {

    /**
     * Pod whose fields are filled; unbind sets this to null.
     */
    private EmptyLoadingViewPod target;

    public EmptyLoadingViewPod_ViewBinding(EmptyLoadingViewPod emptyLoadingViewPod, View view) {
        this.target = emptyLoadingViewPod;
        // Each lookup throws, naming the field, if the id is absent from the view tree or its view
        // has another type, so the layout must hold all eight ids.
        emptyLoadingViewPod.loadingRootView = Utils.findRequiredViewAsType(view, R.id.loadingRootView, "field 'loadingRootView'", RelativeLayout.class);
        emptyLoadingViewPod.loadingView = Utils.findRequiredViewAsType(view, R.id.loadingAnimView, "field 'loadingView'", LottieAnimationView.class);
        emptyLoadingViewPod.pullToRefreshBtn = Utils.findRequiredViewAsType(view, R.id.tv_empty_pull_btn, "field 'pullToRefreshBtn'", TextView.class);
        emptyLoadingViewPod.pullToRefreshTv = Utils.findRequiredViewAsType(view, R.id.tv_empty_refresh, "field 'pullToRefreshTv'", TextView.class);
        emptyLoadingViewPod.errorView = Utils.findRequiredViewAsType(view, R.id.errorView, "field 'errorView'", RelativeLayout.class);
        emptyLoadingViewPod.emptyTv = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'emptyTv'", TextView.class);
        emptyLoadingViewPod.emptyIv = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'emptyIv'", ImageView.class);
        emptyLoadingViewPod.loadingTv = Utils.findRequiredViewAsType(view, R.id.loadingTv, "field 'loadingTv'", TextView.class);
    }

    @Override
    public void unbind() {
        EmptyLoadingViewPod target = this.target;
        // Target is cleared before the fields, so a second unbind dereferences null; call it once
        // per binding.
        this.target = null;
        target.loadingRootView = null;
        target.loadingView = null;
        target.pullToRefreshBtn = null;
        target.pullToRefreshTv = null;
        target.errorView = null;
        target.emptyTv = null;
        target.emptyIv = null;
        target.loadingTv = null;
    }

}
