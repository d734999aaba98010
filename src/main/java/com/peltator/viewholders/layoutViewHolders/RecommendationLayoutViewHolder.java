/*
 * Shows the recommendation section as a two-column grid of snapshots, with a more button that
 * opens the recommendation detail screen through DetailCallback. Its setup matches the
 * latest-items holder: the adapter, grid, prefetch, cache and click are set up once in the
 * constructor. bind only updates the button's visibility and the adapter's items.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.activities.CategoryDetailsActivity;
import com.peltator.adapters.snapshot.SnapShotAdapter;
import com.peltator.callbacks.DetailCallback;
import com.peltator.model.vos.homefragmentvos.RecommendationVO;
import com.peltator.viewholders.BaseViewHolder;

public class RecommendationLayoutViewHolder extends BaseViewHolder<RecommendationVO> {

    @BindView(R.id.layoutRv)
    RecyclerView recommendationRv;
    @BindView(R.id.layoutMoreBtn)
    TextView moreBtn;
    View rootView;

    public RecommendationLayoutViewHolder(View itemView, DetailCallback detailCallback) {
        super(itemView);
        this.rootView = itemView;

        ButterKnife.bind(this, rootView);
        // bind later casts this adapter back to SnapShotAdapter, so putting an adapter of another
        // type here would make that cast fail.
        recommendationRv.setAdapter(new SnapShotAdapter(detailCallback));
        GridLayoutManager manager = new GridLayoutManager(rootView.getContext(), 2);
        // Four items are prefetched when the nested grid first comes into view.
        manager.setInitialPrefetchItemCount(4);
        manager.setItemPrefetchEnabled(true);
        recommendationRv.setLayoutManager(manager);
        // The pool inherited from BaseViewHolder is used in place of the list's own.
        recommendationRv.setRecycledViewPool(recycledViewPool);
        recommendationRv.setItemViewCacheSize(4);

        moreBtn.setOnClickListener((View view) ->
                detailCallback.onDetails(rootView.getContext().getString(R.string.title_msg_recommendation),
                        "",
                        "",
                        CategoryDetailsActivity.Gender.BOTH_GENDER.value));

    }

    @Override
    public void bind(RecommendationVO data) {
        // Fewer than four items hides the button but keeps its space; four or more show it again.
        moreBtn.setVisibility(data.getRecommendationList().size() < 4 ? View.INVISIBLE : View.VISIBLE);
        ((SnapShotAdapter) recommendationRv.getAdapter()).setItems(data.getRecommendationList());
    }
}
