package com.peltator.viewholders;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.l;
import com.bumptech.glide.load.o.c.u;
import com.bumptech.glide.p.h_2;
import com.peltator.R;
import com.peltator.activities.CategoryDetailsActivity;
import com.peltator.callbacks.DetailCallback;
import com.peltator.model.vos.categoryvos.CategoryVO;

/**
 * Category card whose click opens details for both genders.
 */
public class CategoryFragmentViewHolder extends BaseViewHolder<CategoryVO> {

    @BindView
    ImageView categoryImageView;
    @BindView
    CardView cardView;
    @BindView
    TextView categoryTitle;
    private CategoryVO category;
    private View rootView;

    public CategoryFragmentViewHolder(View itemView, DetailCallback detailCallback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;

        // Reads the category at click time, so it must be bound before the card can be clicked.
        cardView.setOnClickListener(v -> detailCallback.onDetails(category.getName(), v.getContext().getString(R.string.FROM_CATEGORY_FRAGMENT), String.valueOf(category.getId()), CategoryDetailsActivity.Gender.BOTH_GENDER.value));
    }

    @SuppressLint("LogConditional")
    @Override
    public void bind(CategoryVO category) {
        this.category = category;

        // The options are rebuilt on each bind with rounded corners of 5, the jewel placeholder
        // and a 500 value.
        glideOptions = new h_2().a(new l[]{new u(5)}).c(R.drawable.placeholder_jewel).a(R.drawable.placeholder_jewel).b(500);
        com.bumptech.glide.c_2.a(rootView).a(category.getPhoto()).a(glideOptions)
                .a(categoryImageView);
        categoryTitle.setText(category.getName());

    }
}
