/*
 * Shows the trending section as a horizontal single-row list, with a more button that opens the
 * trending detail screen through DetailCallback. The constructor sets up, once, the adapter (which
 * also receives the context), the layout manager with prefetching, the inherited pool and the
 * click handler. bind updates the button's visibility and the items of the TrendingItemAdapter it
 * casts back from the list.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.activities.CategoryDetailsActivity;
import com.peltator.adapters.items.TrendingItemAdapter;
import com.peltator.callbacks.DetailCallback;
import com.peltator.model.vos.homefragmentvos.TrendingVO;
import com.peltator.viewholders.BaseViewHolder;

public class TrendingLayoutViewHolder extends BaseViewHolder<TrendingVO> {

    @BindView(R.id.layoutRv)
    RecyclerView trendingRv;
    @BindView(R.id.layoutMoreBtn)
    TextView trendingMoreBtn;
    View rootView;

    public TrendingLayoutViewHolder(View itemView, DetailCallback detailCallback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        // The false flag lays items out from the start edge rather than in reverse.
        LinearLayoutManager manager = new LinearLayoutManager(rootView.getContext(), RecyclerView.HORIZONTAL, false);
        manager.setItemPrefetchEnabled(true);
        manager.setInitialPrefetchItemCount(4);
        trendingRv.setAdapter(new TrendingItemAdapter(rootView.getContext(), detailCallback));
        trendingRv.setLayoutManager(manager);
        trendingRv.setRecycledViewPool(recycledViewPool);
        // Up to four detached item views are cached for quick rebinding as the row scrolls.
        trendingRv.setItemViewCacheSize(4);
        manager.setInitialPrefetchItemCount(4);
        trendingMoreBtn.setOnClickListener((View view) ->
                detailCallback.onDetails(rootView.getContext().getString(R.string.title_msg_trending),
                        "",
                        "",
                        CategoryDetailsActivity.Gender.BOTH_GENDER.value));

    }

    @Override
    public void bind(TrendingVO data) {
        // Fewer than four items hides the button but keeps its space; four or more show it again.
        trendingMoreBtn.setVisibility(data.getTrendingList().size() < 4 ? View.INVISIBLE : View.VISIBLE);
        ((TrendingItemAdapter) trendingRv.getAdapter()).setItems(data.getTrendingList());
    }
}
