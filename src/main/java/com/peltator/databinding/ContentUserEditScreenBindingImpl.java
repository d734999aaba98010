/*
 * Fills the date of birth, address and phone inputs of the user edit content area from a UserVO.
 * setUser sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings
 * snapshots and clears the flags under the lock and, when either bit is set, writes all three
 * strings at once. There are no includes and no observed fields, so only these explicit calls
 * cause binding work.
 */
package com.peltator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peltator.R;
import com.peltator.model.vos.UserVO;

public class ContentUserEditScreenBindingImpl extends ContentUserEditScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views from slot 4 to slot 10 have ids but carry no bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_filler_layout, 4);
        sViewsWithIds.put(R.id.genderSelectionRG, 5);
        sViewsWithIds.put(R.id.maleRB, 6);
        sViewsWithIds.put(R.id.femaleRB, 7);
        sViewsWithIds.put(R.id.currentLocationCB, 8);
        sViewsWithIds.put(R.id.cancelBtn, 9);
        sViewsWithIds.put(R.id.saveBtn, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ContentUserEditScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 to 3 the bound inputs, 4 to 10 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContentUserEditScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. Slot 1 is dobInput, slot 3 addressInput and slot 2
        // phoneInput, matching the order the parent constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dobInput.setTag(null);
        this.addressInput.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; with the 0x3 mask in executeBindings it alone is
                // enough to rewrite all three inputs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the user; other ids leave state alone and return false.
        if (3 == variableId) {
            setUser((UserVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserVO User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a concurrent setUser is not lost: it sets 0x1 again
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        com.peltator.model.vos.UserVO user = mUser;
        java.lang.String userUserPhoneNo = null;
        java.lang.String userUserDoB = null;
        java.lang.String userUserAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user all three strings stay null, and null is passed to setText for
                // each input.
                if (user != null) {
                    // read user.userPhoneNo
                    userUserPhoneNo = user.getUserPhoneNo();
                    // read user.userDoB
                    userUserDoB = user.getUserDoB();
                    // read user.userAddress
                    userUserAddress = user.getUserAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setUser the snapshot is 0x1, and 0x1 & 0x3 = 1, so this block runs; a
            // snapshot of 0 skips it and the inputs keep their text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobInput, userUserDoB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, userUserAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, userUserPhoneNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
