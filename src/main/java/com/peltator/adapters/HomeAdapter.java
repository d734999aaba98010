/*
 * Builds the home screen from ProductVO items whose own getItemViewType value is a layout resource
 * id. onCreateViewHolder switches on that id both to pick the holder class and as the layout to
 * inflate, so a new section type needs its layout id as a case here. The hosting Context must
 * implement DetailCallback, which most section holders receive.
 */
package com.peltator.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.peltator.R;
import com.peltator.activities.BaseActivity;
import com.peltator.callbacks.DetailCallback;
import com.peltator.model.vos.ProductVO;
import com.peltator.viewholders.BannerViewHolder;
import com.peltator.viewholders.BaseViewHolder;
import com.peltator.viewholders.MainCategoryViewHolder;
import com.peltator.viewholders.layoutViewHolders.DiscountLayoutViewHolder;
import com.peltator.viewholders.layoutViewHolders.GoldPriceViewHolder;
import com.peltator.viewholders.layoutViewHolders.LatestLayoutViewHolder;
import com.peltator.viewholders.layoutViewHolders.RecommendationLayoutViewHolder;
import com.peltator.viewholders.layoutViewHolders.TrendingLayoutViewHolder;

public class HomeAdapter extends BaseListAdapter<BaseViewHolder, ProductVO> {

    private DetailCallback callback;

    /**
     * Value from BaseActivity.getScreenWidth(context, 0.5), handed only to MainCategoryViewHolder.
     */
    private int itemSpacing;

    public HomeAdapter(Context context) {
        // Throws ClassCastException if the context does not implement DetailCallback.
        callback = (DetailCallback) context;
        itemSpacing = BaseActivity.getScreenWidth(context, 0.5);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item's layout id lets onCreateViewHolder inflate it without a lookup
        // table.
        return items.get(position).getItemViewType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            case R.layout.cardview_banner:
                return new BannerViewHolder(inflateView(parent, viewType));

            case R.layout.layout_gold_price:
                return new GoldPriceViewHolder(inflateView(parent, viewType), true);

            case R.layout.layout_discount:
                return new DiscountLayoutViewHolder(inflateView(parent, viewType), callback);

            case R.layout.layout_group_trending:
                return new TrendingLayoutViewHolder(inflateView(parent, viewType), callback);

            case R.layout.layout_group_recommendations:
                return new RecommendationLayoutViewHolder(inflateView(parent, viewType), callback);

            case R.layout.layout_group_latest:
                return new LatestLayoutViewHolder(inflateView(parent, viewType), callback);

            // Any id not matched above is inflated exactly as given, so it must be a valid layout
            // for MainCategoryViewHolder.
            default:
                // is main category
                return new MainCategoryViewHolder(inflateView(parent, viewType), callback, itemSpacing);
        }
    }

}
