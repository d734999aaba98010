/*
 * Feeds every snapshot item in items to a RecyclerView with no cap on the count, and builds each
 * row as a CardViewHolder from the jewel card layout with the shared listener.
 */
package com.peltator.adapters.snapshot;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.peltator.R;
import com.peltator.adapters.BaseListAdapter;
import com.peltator.callbacks.MessageCallback;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.viewholders.BaseViewHolder;
import com.peltator.viewholders.layoutViewHolders.CardViewHolder;

public class SnapShotListAdapter extends BaseListAdapter<BaseViewHolder, ItemsSnapShotVO> {
    private MessageCallback listener;

    public SnapShotListAdapter(MessageCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseViewHolder<ItemsSnapShotVO> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(inflateView(parent , R.layout.cardview_item_jewel), listener);
    }
}
