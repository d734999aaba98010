/*
 * Connects ProfileFragment's thirteen view fields to their views in the inflated layout, and
 * clears them again. The constructor needs the fragment and the root view of its layout. Each
 * field is looked up by id under that root through Utils.findRequiredViewAsType, which throws with
 * the quoted field name when a view is missing or is not of the given class.
 */
package com.peltator.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;
        // Some field names differ from their ids, for example userImageView from userPhotoIv,
        // genderIv from userGenderIv and languageTv from chosenLanguageTv. Renaming a layout id
        // therefore needs the matching change here.
        target.userImageView = Utils.findRequiredViewAsType(source, R.id.userPhotoIv, "field 'userImageView'", ImageView.class);
        target.policiesBtn = Utils.findRequiredViewAsType(source, R.id.policiesBtn, "field 'policiesBtn'", LinearLayout.class);
        target.genderIv = Utils.findRequiredViewAsType(source, R.id.userGenderIv, "field 'genderIv'", ImageView.class);
        target.userEmailTv = Utils.findRequiredViewAsType(source, R.id.userEmailTv, "field 'userEmailTv'", TextView.class);
        target.messageBtn = Utils.findRequiredViewAsType(source, R.id.messageBtn, "field 'messageBtn'", LinearLayout.class);
        target.goldPriceBtn = Utils.findRequiredViewAsType(source, R.id.goldPriceBtn, "field 'goldPriceBtn'", LinearLayout.class);
        // The class given must match the layout: languageBtn is a RelativeLayout, unlike the
        // LinearLayout buttons, and editBtn is a TextView.
        target.languageBtn = Utils.findRequiredViewAsType(source, R.id.languageBtn, "field 'languageBtn'", RelativeLayout.class);
        target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.logOutBtn, "field 'logoutBtn'", LinearLayout.class);
        target.shopListBtn = Utils.findRequiredViewAsType(source, R.id.shopListBtn, "field 'shopListBtn'", LinearLayout.class);
        target.loginTv = Utils.findRequiredViewAsType(source, R.id.loginTv, "field 'loginTv'", TextView.class);
        target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", TextView.class);
        target.languageTv = Utils.findRequiredViewAsType(source, R.id.chosenLanguageTv, "field 'languageTv'", TextView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target reference is cleared before the fields, so the binder no longer holds the
        // fragment once unbind returns.
        ProfileFragment target = this.target;
        this.target = null;
        target.userImageView = null;
        target.policiesBtn = null;
        target.genderIv = null;
        target.userEmailTv = null;
        target.messageBtn = null;
        target.goldPriceBtn = null;
        target.languageBtn = null;
        target.logoutBtn = null;
        target.shopListBtn = null;
        target.loginTv = null;
        target.editBtn = null;
        target.languageTv = null;
        target.userNameTv = null;
    }
}
