/*
 * Shows ItemsSnapShotVO items as jewel cards from cardview_item_jewel, each holder receiving the
 * constructor's MessageCallback; the whole list is shown, whereas TrendingItemAdapter uses the
 * same layout but caps the count at four.
 */
package com.peltator.adapters.items;

import android.view.ViewGroup;

import com.peltator.R;
import com.peltator.adapters.BaseListAdapter;
import com.peltator.callbacks.MessageCallback;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.viewholders.layoutViewHolders.CardViewHolder;

public class CardAdapter extends BaseListAdapter<CardViewHolder, ItemsSnapShotVO> {

    private MessageCallback callback;

    public CardAdapter(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(inflateView(parent, R.layout.cardview_item_jewel), callback);
    }
}
