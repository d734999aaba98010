/*
 * Shows MessageVO items in cards built through data binding from cardview_item_message, while item
 * storage, count and binding by position come from BaseListAdapter.
 */
package com.peltator.adapters.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.peltator.R;
import com.peltator.adapters.BaseListAdapter;
import com.peltator.callbacks.MarkerCallback;
import com.peltator.databinding.MessageItemBinding;
import com.peltator.model.vos.messagesvos.MessageVO;
import com.peltator.viewholders.MessageViewHolder;

public class MessageAdapter extends BaseListAdapter<MessageViewHolder, MessageVO> {

    /**
     * Shared by every holder this adapter creates.
     */
    private MarkerCallback callback;

    public MessageAdapter(MarkerCallback callback) {
        this.callback = callback;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cardview_item_message, parent, false);
        return new MessageViewHolder(binding, callback);
    }
}
