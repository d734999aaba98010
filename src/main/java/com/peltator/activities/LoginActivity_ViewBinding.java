/*
 * Connects LoginActivity's three bound view fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.peltator.activities;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws at once if an id is missing from the layout or the view has
    // another type, so layout changes surface here.
    target.loginCardBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginCardBtn'", CardView.class);
    target.rootLoginLayout = Utils.findRequiredViewAsType(source, R.id.loginRootLayout, "field 'rootLoginLayout'", ConstraintLayout.class);
    target.skipBtn = Utils.findRequiredViewAsType(source, R.id.skipBtn, "field 'skipBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target reference is dropped before the fields are nulled, so this object no longer holds
    // the activity.
    this.target = null;
    target.loginCardBtn = null;
    target.rootLoginLayout = null;
    target.skipBtn = null;
  }
}
