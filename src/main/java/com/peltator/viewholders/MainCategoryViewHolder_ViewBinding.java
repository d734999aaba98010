package com.peltator.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.peltator.R;

/**
 * Binds title, list, side image and layout; the image view comes from categorySignIv.
 */
public class MainCategoryViewHolder_ViewBinding implements Unbinder {
    public MainCategoryViewHolder_ViewBinding(MainCategoryViewHolder target, View source) {
        target.categoryRv = a_2.b(source, R.id.categoryRv, "field 'categoryRv'", RecyclerView.class);
        target.categoryTitle = a_2.b(source, R.id.categoryTitle, "field 'categoryTitle'", TextView.class);
        target.imageView = a_2.b(source, R.id.categorySignIv, "field 'imageView'", ImageView.class);
        target.categoryLayoutView = a_2.b(source, R.id.categoryLayoutView, "field 'categoryLayoutView'", LinearLayout.class);

    }

}
