/*
 * Declares the view handles and the bindable user value for the user edit content area, where the
 * date of birth, address and phone inputs live. Of all the views passed to the constructor only
 * those three inputs are kept as fields; the subclass supplies setUser.
 */
package com.peltator.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peltator.model.vos.UserVO;

public abstract class ContentUserEditScreenBinding extends ViewDataBinding {

    public final EditText dobInput;
    public final EditText addressInput;
    public final EditText phoneInput;
    @Bindable
    protected UserVO mUser;

    /**
     * Buttons, the gender group, its radio buttons and the location check box arrive here but are
     * not stored.
     */
    protected ContentUserEditScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelBtn, android.widget.CheckBox currentLocationCB, android.widget.LinearLayout dataFillerLayout, android.widget.RadioButton femaleRB, android.widget.RadioGroup genderSelectionRG, android.widget.RadioButton maleRB, android.widget.TextView saveBtn, android.widget.EditText dobInput, android.widget.EditText addressInput, android.widget.EditText phoneInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dobInput = dobInput;
        this.addressInput = addressInput;
        this.phoneInput = phoneInput;
    }
    public abstract void setUser(@Nullable UserVO User);
}
