/*
 * Shows one category as a card with a rounded image and its name. A tap on the card reports the
 * category's name and id, a both-genders value and the FROM_CATEGORY_FRAGMENT string through
 * DetailCallback. The listener is set once in the constructor and reads the category field, so it
 * acts on whichever item bind stored last.
 */
package com.peltator.viewholders;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.peltator.R;
import com.peltator.activities.CategoryDetailsActivity;
import com.peltator.callbacks.DetailCallback;
import com.peltator.model.vos.categoryvos.CategoryVO;

public class CategoryFragmentViewHolder extends BaseViewHolder<CategoryVO> {

    @BindView(R.id.categoryImageView)
    ImageView categoryImageView;
    @BindView(R.id.categoryCardView)
    CardView cardView;
    @BindView(R.id.categoryTitle)
    TextView categoryTitle;
    private CategoryVO category;
    private View rootView;

    public CategoryFragmentViewHolder(View itemView, DetailCallback detailCallback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;

        // category is only set in bind, so the card must be bound before a tap can be handled.
        cardView.setOnClickListener(v -> detailCallback.onDetails(category.getName(), v.getContext().getString(R.string.FROM_CATEGORY_FRAGMENT), String.valueOf(category.getId()), CategoryDetailsActivity.Gender.BOTH_GENDER.value));
    }

    @SuppressLint("LogConditional")
    @Override
    public void bind(CategoryVO category) {
        this.category = category;

        // The options are rebuilt on each bind and replace the base options. They give 5-pixel
        // rounded corners, the jewel image as placeholder and error image, and a 500-pixel decode
        // size.
        glideOptions = new RequestOptions().transform(new RoundedCorners(5)).placeholder(R.drawable.placeholder_jewel).error(R.drawable.placeholder_jewel).override(500);
        Glide.with(rootView).load(category.getPhoto()).apply(glideOptions)
                .into(categoryImageView);
        categoryTitle.setText(category.getName());

    }
}
