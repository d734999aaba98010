/*
 * Takes the row's label and its clickable overlay from the source view by id and assigns them to a
 * CategoryItemViewHolder. It fails at once if either view is missing or of the wrong type. unbind
 * clears both fields and drops the target.
 */
package com.peltator.viewholders.itemviewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class CategoryItemViewHolder_ViewBinding implements Unbinder {

    private CategoryItemViewHolder target;

    public CategoryItemViewHolder_ViewBinding(CategoryItemViewHolder target, View source) {
        this.target = target;
        target.categoryBtn = Utils.findRequiredViewAsType(source, R.id.categoryTv, "field 'categoryBtn'", TextView.class);
        target.overLayLayer = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overLayLayer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CategoryItemViewHolder target = this.target;
        this.target = null;
        target.categoryBtn = null;
        target.overLayLayer = null;
    }

}
