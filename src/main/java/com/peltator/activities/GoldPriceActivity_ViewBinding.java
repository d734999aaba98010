/*
 * ButterKnife-style binder for GoldPriceActivity: it looks up each required view by id in the
 * given root view and assigns it, cast to the declared type, to the matching field that the
 * activity's handlers use.
 */
package com.peltator.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.SmartRecyclerView;

public class GoldPriceActivity_ViewBinding implements Unbinder {
    /**
     * The string argument names the field, so a missing or mistyped view reports which field
     * failed.
     */
    public GoldPriceActivity_ViewBinding(GoldPriceActivity target, View source) {
        target.goldPriceRv = Utils.findRequiredViewAsType(source, R.id.goldPriceRv, "field 'goldPriceRv'", SmartRecyclerView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootGoldLayout, "field 'rootLayout'", LinearLayout.class);
        target.emptyViewPod = Utils.findRequiredViewAsType(source, R.id.emptyViewGoldPriceList, "field 'emptyViewPod'", EmptyLoadingViewPod.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goldPriceSwipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {

    }
}
