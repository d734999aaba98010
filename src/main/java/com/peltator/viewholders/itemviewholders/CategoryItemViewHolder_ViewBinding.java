package com.peltator.viewholders.itemviewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.peltator.R;

/**
 * Binds the label from categoryTv and the clickable overlay from overlay.
 */
public class CategoryItemViewHolder_ViewBinding implements Unbinder {

    public CategoryItemViewHolder_ViewBinding(CategoryItemViewHolder target, View source) {
        target.categoryBtn = a_2.b(source, R.id.categoryTv, "field 'categoryBtn'", TextView.class);
        target.overLayLayer = a_2.b(source, R.id.overlay, "field 'overLayLayer'", FrameLayout.class);
    }

}
