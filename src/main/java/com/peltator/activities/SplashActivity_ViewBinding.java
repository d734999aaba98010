/*
 * Binds SplashActivity's version label by id, throwing through findRequiredViewAsType if the view
 * is missing or is not a TextView. unbind drops the target and clears that field.
 */
package com.peltator.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.versionNameTv, "field 'versionNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    this.target = null;
    target.versionNameTv = null;
  }
}
