/*
 * Connects UserProfileEditActivity's ten view fields to the views under a root view and releases
 * them again. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the
 * id is absent or the view has another type, naming the field from the quoted string. The address
 * field is bound to the view with id userLocationEdTv.
 */
package com.peltator.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class UserProfileEditActivity_ViewBinding implements Unbinder {
  private UserProfileEditActivity target;

  public UserProfileEditActivity_ViewBinding(UserProfileEditActivity target, View source) {
    this.target = target;
    // Each lookup stands alone, so the order here, which differs from the declaration order in the
    // activity, has no effect.
    target.userImageIv = Utils.findRequiredViewAsType(source, R.id.userImageIv, "field 'userImageIv'", ImageView.class);
    target.userNameEdTv = Utils.findRequiredViewAsType(source, R.id.userNameEdTv, "field 'userNameEdTv'", EditText.class);
    target.userDOBEdTv = Utils.findRequiredViewAsType(source, R.id.userDOBEdTv, "field 'userDOBEdTv'", EditText.class);
    target.userPhNoEdTv = Utils.findRequiredViewAsType(source, R.id.userPhNoEdTv, "field 'userPhNoEdTv'", EditText.class);
    target.userAddressEdTv = Utils.findRequiredViewAsType(source, R.id.userLocationEdTv, "field 'userAddressEdTv'", EditText.class);
    target.currentLocationCB = Utils.findRequiredViewAsType(source, R.id.currentLocationCB, "field 'currentLocationCB'", CheckBox.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.genderSelectionRG = Utils.findRequiredViewAsType(source, R.id.genderSelectionRG, "field 'genderSelectionRG'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    UserProfileEditActivity target = this.target;
    // The stored target is taken into a local and cleared first; then each view field on the
    // activity is nulled so it holds no views after unbinding.
    this.target = null;
    target.userImageIv = null;
    target.userNameEdTv = null;
    target.userDOBEdTv = null;
    target.userPhNoEdTv = null;
    target.userAddressEdTv = null;
    target.currentLocationCB = null;
    target.saveBtn = null;
    target.cancelBtn = null;
    target.rootLayout = null;
    target.genderSelectionRG = null;
  }
}
