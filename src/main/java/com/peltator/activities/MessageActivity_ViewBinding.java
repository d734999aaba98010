/*
 * Connects MessageActivity's six bound view fields to views in the inflated layout, and clears
 * them on unbind. The list and the empty view are looked up as the app's own view types, so the
 * layout must use those classes under these ids.
 */
package com.peltator.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.SmartRecyclerView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;
    // Each lookup throws if its id is absent or the view cannot be cast to the requested type. The
    // activity's onCreate relies on all six fields being set.
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.messageRv, "field 'messageRv'", SmartRecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootMessageView, "field 'rootView'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.emptyLoadingView = Utils.findRequiredViewAsType(source, R.id.emptyViewMessages, "field 'emptyLoadingView'", EmptyLoadingViewPod.class);
    target.goDownBtn = Utils.findRequiredViewAsType(source, R.id.goDownBtn, "field 'goDownBtn'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // The target reference is cleared before its fields, so this object no longer holds the
    // activity.
    this.target = null;
    target.messageRv = null;
    target.rootView = null;
    target.backBtn = null;
    target.emptyLoadingView = null;
    target.goDownBtn = null;
    target.swipeRefreshLayout = null;
  }
}
