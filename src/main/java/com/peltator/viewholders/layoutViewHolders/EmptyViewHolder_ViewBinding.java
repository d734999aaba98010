/*
 * Sets and clears the single login card field of EmptyViewHolder, looked up by the forceLoginBtn
 * id when the holder is bound to a view.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {
  private EmptyViewHolder target;

  public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
    this.target = target;
    target.forceLoginBtn = Utils.findRequiredViewAsType(source, R.id.forceLoginBtn, "field 'forceLoginBtn'", CardView.class);
  }

  @Override
  public void unbind() {
    EmptyViewHolder target = this.target;
    // Nulling the target detaches this binding from the holder.
    this.target = null;
    target.forceLoginBtn = null;
  }
}
