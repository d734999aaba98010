/*
 * Card of product categories parsed from "data", plus the object under "links", shown with the
 * category layout. Its image and title depend on the gender stored in AppPreferences. That
 * preference is read fresh on each call, so both follow later changes to it without reparsing.
 */
package com.peltator.model.vos.homefragmentvos;

import com.peltator.R;
import com.peltator.components.utils.AppPreferences;
import com.peltator.model.vos.ProductVO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryCardVO implements ProductVO {
    @SerializedName("data")
    private List<CategoriesItem> categoriesItemList;
    @SerializedName("links")
    private Link link;

    public List<CategoriesItem> getCategoriesItemList() {
        // Returns a new empty list, which is not stored, when no list was parsed.
        return categoriesItemList == null ? new ArrayList<>() : categoriesItemList;
    }

    public int getImage() {
        final String sex = AppPreferences.getInstance().getString(AppPreferences.StringPreferenceKey.USER_GENDER);
        // Only the exact lowercase strings "male" and "female" match. Any other stored value, such
        // as "Male" or "", falls through to the unisex placeholder.
        switch (sex) {
            case "male":
                return R.drawable.placeholder_category_men;
            case "female":
                return R.drawable.placeholder_category_women;
        }
        return R.drawable.placeholder_category_unisex;
    }

    public Link getLink() {
        return link;
    }

    public int getTitle() {
        final String sex = AppPreferences.getInstance().getString(AppPreferences.StringPreferenceKey.USER_GENDER);
        // Uses the same matching as getImage: "male" and "female" each get their own message, and
        // anything else gets the default message.
        switch (sex) {
            case "male":
                return R.string.msg_category_for_male;
            case "female":
                return R.string.msg_category_for_female;
        }
        return R.string.msg_category_default;
    }

    public void setCategoriesItemList(List<CategoriesItem> categoriesItemList) {
        this.categoriesItemList = categoriesItemList;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    @Override
    public String toString() {
        return "categories{" +
                "categoriesItemList = '" + categoriesItemList + '\'' +
                ",link = '" + link + '\'' +
                "}";
    }

    @Override
    public int getItemViewType() {
        return R.layout.layout_item_category;
    }
}
