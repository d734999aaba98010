package com.peltator.activities;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.b.Utils;

import com.peltator.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.loginCardBtn = Utils.b(source, R.id.loginBtn, "field 'loginCardBtn'", CardView.class);
    target.rootLoginLayout = Utils.b(source, R.id.loginRootLayout, "field 'rootLoginLayout'", ConstraintLayout.class);
    target.skipBtn = Utils.b(source, R.id.skipBtn, "field 'skipBtn'", TextView.class);
  }
}
