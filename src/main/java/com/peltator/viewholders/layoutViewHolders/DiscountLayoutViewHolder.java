/*
 * Shows the discounted-items section: an inner list whose layout depends on how many items there
 * are, and a more button that opens the discount detail screen through DetailCallback. The adapter
 * is built once in the constructor and reused. Each bind replaces the layout manager, reattaches
 * the adapter and pushes the new list.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.activities.CategoryDetailsActivity;
import com.peltator.adapters.items.DiscountItemAdapter;
import com.peltator.callbacks.DetailCallback;
import com.peltator.model.vos.DiscountedVO;
import com.peltator.viewholders.BaseViewHolder;

public class DiscountLayoutViewHolder extends BaseViewHolder<DiscountedVO> {
    @BindView(R.id.discountMoreBtn)
    TextView moreBtn;
    @BindView(R.id.discountRv)
    RecyclerView discountRv;
    View rootView;
    private DiscountItemAdapter adapter;

    public DiscountLayoutViewHolder(View itemView, DetailCallback detailCallback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        // The button sends the discount title, two empty strings and the both-genders value,
        // whatever data is bound.
        moreBtn.setOnClickListener((View view) -> detailCallback.onDetails(rootView.getContext().getString(R.string.title_msg_discount), "", "", CategoryDetailsActivity.Gender.BOTH_GENDER.value));

        adapter = new DiscountItemAdapter(detailCallback);
    }

    @Override
    public void bind(DiscountedVO data) {
        // Exactly one item gets a single-column list. Any other count, zero included, gets a
        // two-column staggered grid.
        if (data.getDiscountedItemsList().size() == 1) {
            discountRv.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        } else {
            discountRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
        discountRv.setAdapter(adapter);
        adapter.setItems(data.getDiscountedItemsList());
        // The button shows only past three items: four items show it, while three remove it and
        // keep no space for it.
        moreBtn.setVisibility(data.getDiscountedItemsList().size() > 3 ? View.VISIBLE : View.GONE);

    }
}
