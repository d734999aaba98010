package com.peltator.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.peltator.R;

/**
 * Binds the image, card and title views by id; the card comes from categoryCardView.
 */
public class CategoryFragmentViewHolder_ViewBinding implements Unbinder {
    public CategoryFragmentViewHolder_ViewBinding(CategoryFragmentViewHolder target, View source) {
        target.categoryImageView = a_2.b(source, R.id.categoryImageView, "field 'categoryImageView'", ImageView.class);
        target.cardView = a_2.b(source, R.id.categoryCardView, "field 'cardView'", CardView.class);
        target.categoryTitle = a_2.b(source, R.id.categoryTitle, "field 'categoryTitle'", TextView.class);

    }

}
