/*
 * ButterKnife-style binder for DetailsActivity: its constructor looks up each required view by id
 * in the given root view and stores it, cast to the field's type, in the matching DetailsActivity
 * field. The activity's ButterKnife.bind call is what leads to it, and every handler in
 * DetailsActivity reads the fields assigned here, so an id missing from the layout or of the wrong
 * type fails at bind time rather than later.
 */
package com.peltator.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.discreteScrollView.DiscreteScrollView;
import com.rd.PageIndicatorView;
import com.varunest.sparkbutton.SparkButton;

public class DetailsActivity_ViewBinding implements Unbinder {
    /**
     * The string argument names the target field, so a lookup failure reports which field and id
     * went wrong; the swipe layout is assigned last, after the other views.
     */
    public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.imageScrollView, "field 'scrollView'", DiscreteScrollView.class);
        target.rootDetailsLayout = Utils.findRequiredViewAsType(source, R.id.rootDetailsLayout, "field 'rootDetailsLayout'", LinearLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.dotIndicator, "field 'indicator'", PageIndicatorView.class);
        target.similarRv = Utils.findRequiredViewAsType(source, R.id.similarRv, "field 'similarRv'", RecyclerView.class);
        target.emptyLoadingViewPod = Utils.findRequiredViewAsType(source, R.id.emptyViewDetails, "field 'emptyLoadingViewPod'", EmptyLoadingViewPod.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.loveReactBtn = Utils.findRequiredViewAsType(source, R.id.favBtn, "field 'loveReactBtn'", SparkButton.class);
        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", FrameLayout.class);
        target.itemNameTitle = Utils.findRequiredViewAsType(source, R.id.itemNameTitle, "field 'itemNameTitle'", TextView.class);
        target.similarLayout = Utils.findRequiredViewAsType(source, R.id.similar_title_layout, "field 'similarLayout'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {

    }
}
