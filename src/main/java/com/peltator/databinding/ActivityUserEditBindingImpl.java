/*
 * Binds a UserVO onto the user edit screen and forwards the same user to the included content
 * binding. setUser sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the object lock, copies the user name into nameInput and hands the user to
 * contentUserEdit. invalidateAll and hasPendingBindings also reach into the included binding, so
 * the two stay in step.
 */
package com.peltator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.peltator.R;
import com.peltator.model.vos.UserVO;

public class ActivityUserEditBindingImpl extends ActivityUserEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six view slots in total; the layout included under the view in slot 1 is placed in slot
        // 3 as its own binding object.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"content_user_edit_screen"}
            , new int[] {3}
            , new int[] {com.peltator.R.layout.content_user_edit_screen});
        // Views that have ids but no bound values get slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_layout, 4);
        sViewsWithIds.put(R.id.userImageIv, 5);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorRoot;

    public ActivityUserEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from the tables above: 3 is the included binding, 4 primaryLayout, 1
        // containerLayout, 5 userImageIv and 2 nameInput.
        super(bindingComponent, root, 1
            , (com.peltator.databinding.ContentUserEditScreenBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[2]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags that were used to locate these views while the slots were mapped.
        this.coordinatorRoot.setTag(null);
        this.containerLayout.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh; executeBindings tests 0x6, so 0x4 alone is enough
                // to redo the name and the nested user.
                mDirtyFlags = 0x4L;
        }
        contentUserEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (contentUserEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled, routed to setUser; any other id returns false so the
        // caller knows it was not set.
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
            mDirtyFlags |= 0x2L;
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
            // Flags are taken and zeroed inside the lock, so a setUser that lands after this point
            // sets bit 0x2 again and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String userUserName = null;
        com.peltator.model.vos.UserVO user = mUser;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null user leaves the name text null and still passes null on to the included
                // binding.
                if (user != null) {
                    // read user.userName
                    userUserName = user.getUserName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.contentUserEdit.setUser(user);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, userUserName);
        }
        // Runs the included binding's own pending work after it has just received the user.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.contentUserEdit);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
