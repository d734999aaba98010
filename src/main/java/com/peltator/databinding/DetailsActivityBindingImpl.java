/*
 * Binds the details screen, which has no variables of its own. It maps the inflated views into
 * nine slots and hands them to the abstract parent. invalidateAll, hasPendingBindings and
 * executeBindings each also act on the included content binding, so refreshing the screen
 * refreshes the content too.
 */
package com.peltator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peltator.R;
import com.google.android.material.appbar.AppBarLayout;

public class DetailsActivityBindingImpl extends DetailsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Nine slots: slot 1 is the view holding the content_details include, and that include's
        // binding goes to slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1
            , new String[] {"content_details"}
            , new int[] {3}
            , new int[] {R.layout.content_details});
        // Views found by id rather than by tag get these fixed slots, which the private
        // constructor casts back.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.emptyViewDetails, 2);
        viewIdMap.put(R.id.appBarLayout, 4);
        viewIdMap.put(R.id.backBtn, 5);
        viewIdMap.put(R.id.itemNameTitle, 6);
        viewIdMap.put(R.id.shareBtn, 7);
        viewIdMap.put(R.id.swipeLayout, 8);
    }
    // views
    @NonNull
    private final NestedScrollView scrollView;

    public DetailsActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private DetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order must match the slots set in the static block: 0 is the root layout, 1
        // is the scroll view, 3 is the include.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (ImageButton) bindings[5]
            , (ItemsBinding) bindings[3]
            , (View) bindings[2]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[7]
            , (SwipeRefreshLayout) bindings[8]
            );
        this.scrollView = (NestedScrollView) bindings[1];
        // Clears the tags used to find these views during mapping, now that they are stored.
        this.scrollView.setTag(null);
        this.rootDetailsLayout.setTag(null);
        setRootTag(root);
        // Starts a first pass so the included content binding runs even though this binding never
        // takes a variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 exists, so any non-zero value just means a full pass is pending.
                mDirtyFlags = 0x2L;
        }
        contentDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so callers wait until the content has settled
        // too.
        if (contentDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected, so data has to go to contentDetails directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(contentDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
