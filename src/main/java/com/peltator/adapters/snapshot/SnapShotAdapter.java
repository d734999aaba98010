/*
 * Feeds snapshot items to RecyclerView card rows but shows at most four of them; each row is a
 * CardViewHolder built from the jewel card layout and given the listener passed in at
 * construction.
 */
package com.peltator.adapters.snapshot;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.peltator.R;
import com.peltator.adapters.BaseListAdapter;
import com.peltator.callbacks.MessageCallback;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.viewholders.layoutViewHolders.CardViewHolder;

public class SnapShotAdapter extends BaseListAdapter<CardViewHolder, ItemsSnapShotVO> {

    private MessageCallback listener;

    public SnapShotAdapter(MessageCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four: 7 items give 4, 3 items give 3, and an empty list gives 0.
        if (items.size() <= 4){
            return items.size();
        }
        return 4;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(inflateView(parent , R.layout.cardview_item_jewel), listener);
    }

}
