/*
 * Holds the typed view references and the bindable user value for the user edit screen: a nested
 * content binding, a container layout and a name input. Subclasses supply setUser and decide how
 * the user reaches these views.
 */
package com.peltator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peltator.model.vos.UserVO;

public abstract class ActivityUserEditBinding extends ViewDataBinding {

    @NonNull
    public final ContentUserEditScreenBinding contentUserEdit;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final EditText nameInput;
    @Bindable
    protected UserVO mUser;

    /**
     * Receives every view found for the layout but keeps only three of them in fields;
     * primaryLayout and userImageIv are accepted and not stored.
     */
    protected ActivityUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentUserEditScreenBinding contentUserEdit, android.widget.RelativeLayout primaryLayout, android.widget.RelativeLayout containerLayout, android.widget.ImageView userImageIv, android.widget.EditText nameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentUserEdit = contentUserEdit;
        // Registers contentUserEdit as a binding contained in this one.
        setContainedBinding(this.contentUserEdit);
        this.containerLayout = containerLayout;
        this.nameInput = nameInput;
    }
    public abstract void setUser(@Nullable UserVO User);
}
