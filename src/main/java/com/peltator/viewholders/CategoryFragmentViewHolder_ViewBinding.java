/*
 * Looks up the category image, the card and the title by id in the source view and assigns them to
 * the CategoryFragmentViewHolder's fields. Each lookup is required and typed, so a layout that
 * lacks one of these ids, or holds another view type under it, fails when this binding is built.
 * unbind sets the three fields and the stored target to null.
 */
package com.peltator.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltator.R;

public class CategoryFragmentViewHolder_ViewBinding implements Unbinder {
    private CategoryFragmentViewHolder target;

    public CategoryFragmentViewHolder_ViewBinding(CategoryFragmentViewHolder target, View source) {
        this.target = target;
        target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.categoryImageView, "field 'categoryImageView'", ImageView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.categoryCardView, "field 'cardView'", CardView.class);
        target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.categoryTitle, "field 'categoryTitle'", TextView.class);

    }

    @Override
    public void unbind() {
        CategoryFragmentViewHolder target = this.target;
        this.target = null;
        target.categoryImageView = null;
        target.cardView = null;
        target.categoryTitle = null;
    }

}
