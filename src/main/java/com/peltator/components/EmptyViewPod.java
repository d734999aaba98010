/*
 * Relative layout meant to show an empty state, binding its annotated child views to itself once
 * inflated.
 */
package com.peltator.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class EmptyViewPod extends RelativeLayout {
  public EmptyViewPod(Context context) {
    super(context);
  }

  /**
   * Binding waits until inflation finishes, because child views declared in XML are not yet
   * attached when the constructors run.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this, this);
  }

  public EmptyViewPod(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EmptyViewPod(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setEmptyData(String data) {

  }


}
