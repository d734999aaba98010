/*
 * Shows one category card: a title taken from a string resource, a side image sized to the width
 * passed in, and a nested vertical list of up to six subcategories followed by a View All row. The
 * nested RecyclerView is set up once in the constructor with its adapter, a divider and this
 * holder's view pool; bind only refills the adapter. Taps on the rows go to the DetailCallback
 * given to ItemCategoryAdapter.
 */
package com.peltator.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peltator.R;
import com.peltator.adapters.items.ItemCategoryAdapter;
import com.peltator.callbacks.DetailCallback;
import com.peltator.components.DividerItemDecoration;
import com.peltator.model.vos.homefragmentvos.CategoriesItem;
import com.peltator.model.vos.homefragmentvos.CategoryCardVO;

public class MainCategoryViewHolder extends BaseViewHolder<CategoryCardVO> {
    @BindView(R.id.categoryTitle)
    TextView categoryTitle;
    @BindView(R.id.categoryRv)
    RecyclerView categoryRv;
    @BindView(R.id.categorySignIv)
    ImageView imageView;
    @BindView(R.id.categoryLayoutView)
    LinearLayout categoryLayoutView;
    private ItemCategoryAdapter adapter;

    public MainCategoryViewHolder(View itemView, DetailCallback itemCategoryListener, int width) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        adapter = new ItemCategoryAdapter(itemCategoryListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setInitialPrefetchItemCount(7);
        layoutManager.setItemPrefetchEnabled(true);

        categoryRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        categoryRv.setAdapter(adapter);
        // The pool comes from BaseViewHolder and is created for each holder, so row views are
        // reused only within this one list.
        categoryRv.setRecycledViewPool(recycledViewPool);
        // Up to six rows that have scrolled off screen are kept ready before they go to the pool.
        categoryRv.setItemViewCacheSize(6);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(itemView.getContext(), R.drawable.divider);
        categoryRv.addItemDecoration(itemDecoration);
        // The image takes the given width and the full height of its parent; these layout params
        // expect the image to sit inside a RelativeLayout.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT));


    }

    @Override
    public void bind(CategoryCardVO data) {
        // getTitle is used as a string resource id, not as text.
        categoryTitle.setText(itemView.getContext().getString(data.getTitle()));
        // The image is decoded at 480 by 600 pixels, using the base placeholder and error image.
        Glide.with(itemView).load(data.getImage()).apply(glideOptions.override(480, 600))
                .into(imageView);

        // Lists over six are cut to the first six, so the list holds at most seven rows once
        // "View All" is added.
        if (data.getCategoriesItemList().size() > 6) {
            adapter.setItems(data.getCategoriesItemList().subList(0, 6));
        } else {
            adapter.setItems(data.getCategoriesItemList());
        }
        // Trailing "View All" entry, recognised by its id 1001
        adapter.addItem(new CategoriesItem("View All", 1001));
    }
}
