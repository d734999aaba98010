/*
 * Shows one subcategory row and turns a tap on its overlay into a DetailCallback call. bind stores
 * the item's id and name and sets the label. onCategoryClick then either calls onBack for the View
 * All entry, or opens details with a gender value chosen from the user's saved gender preference.
 */
package com.peltator.viewholders.itemviewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.activities.CategoryDetailsActivity;
import com.peltator.callbacks.DetailCallback;
import com.peltator.components.utils.AppPreferences;
import com.peltator.model.vos.homefragmentvos.CategoriesItem;
import com.peltator.viewholders.BaseViewHolder;

public class CategoryItemViewHolder extends BaseViewHolder<CategoriesItem> {
    @BindView(R.id.categoryTv)
    TextView categoryBtn;
    @BindView(R.id.overlay)
    FrameLayout overLayLayer;
    private DetailCallback categoryListener;
    private int categoryId;
    private String categoryName;

    public CategoryItemViewHolder(View view, DetailCallback itemCategoryListener) {
        super(view);
        ButterKnife.bind(this, view);
        this.categoryListener = itemCategoryListener;
    }

    @Override
    public void bind(CategoriesItem data) {
        this.categoryId = data.getId();
        this.categoryName = data.getName();
        categoryBtn.setText(data.getName());

        // The listener is set again on every bind, but it reads the stored id and name, so it acts
        // on the item the row now shows.
        overLayLayer.setOnClickListener(v -> {
            onCategoryClick(v);
        });
    }

    private void onCategoryClick(View v) {
        // 1001 is the id of the "View All" entry
        if (categoryId == 1001)
            categoryListener.onBack();
        else {
            // Example: a saved value of "male" sends the MALE value, "female" sends FEMALE, and
            // any other value sends BOTH_GENDER. All three branches pass the FROM_HOME_FRAGMENT
            // string and the id as text.
            String currentGender = AppPreferences.getInstance().getString(AppPreferences.StringPreferenceKey.USER_GENDER);
            switch (currentGender) {
                case "male":
                    categoryListener.onDetails(categoryName, itemView.getContext().getString(R.string.FROM_HOME_FRAGMENT), String.valueOf(categoryId), CategoryDetailsActivity.Gender.MALE.value);
                    break;
                case "female":
                    categoryListener.onDetails(categoryName, itemView.getContext().getString(R.string.FROM_HOME_FRAGMENT), String.valueOf(categoryId), CategoryDetailsActivity.Gender.FEMALE.value);
                    break;
                default:
                    categoryListener.onDetails(categoryName, itemView.getContext().getString(R.string.FROM_HOME_FRAGMENT), String.valueOf(categoryId), CategoryDetailsActivity.Gender.BOTH_GENDER.value);
            }
        }
    }
}
