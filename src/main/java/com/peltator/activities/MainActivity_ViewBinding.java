/*
 * Connects MainActivity's five bound view fields to views found in the inflated layout, and clears
 * them on unbind. Each lookup names its field in a description string, so a missing or mistyped
 * view is reported against that field.
 */
package com.peltator.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    // The lookups run in field order, and each one throws if its view is missing or has the wrong
    // type.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationBar, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.mainRootLayout = Utils.findRequiredViewAsType(source, R.id.mainRootLayout, "field 'mainRootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is released first, and then each field is nulled through the local copy.
    this.target = null;
    target.bottomNavigationView = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.fragmentContainer = null;
    target.mainRootLayout = null;
  }
}
