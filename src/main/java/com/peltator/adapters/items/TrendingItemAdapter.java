/*
 * Shows at most four ItemsSnapShotVO items as jewel cards whose width is fixed at seven tenths of
 * the screen, with one MessageCallback shared by every holder; further items stay in the list but
 * are not shown.
 */
package com.peltator.adapters.items;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.peltator.R;
import com.peltator.adapters.BaseListAdapter;
import com.peltator.callbacks.MessageCallback;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.viewholders.itemviewholders.TrendingItemViewHolder;

public class TrendingItemAdapter extends BaseListAdapter<TrendingItemViewHolder, ItemsSnapShotVO> {

    private MessageCallback callback;

    private int itemWidth;

    /**
     * Context must be an Activity for the metrics cast, and the width is computed only once, at
     * construction.
     */
    public TrendingItemAdapter(Context context, MessageCallback callback) {
        this.callback = callback;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division comes first: on a 1080-pixel screen, 1080 / 10 = 108, times 7 = 756
        // pixels.
        itemWidth = displayMetrics.widthPixels / 10 * 7;
    }

    @Override
    public int getItemCount() {
        // Seven items give a count of 4; two give 2.
        return items.size() <= 4 ? items.size() : 4;
    }

    @Override
    public TrendingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflateView(parent, R.layout.cardview_item_jewel);
        view.getLayoutParams().width = itemWidth;
        return new TrendingItemViewHolder(view, callback);
    }
}
