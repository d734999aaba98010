package com.peltator.viewholders;

import com.bumptech.glide.load.l;
import com.bumptech.glide.load.o.c.g_2;
import com.bumptech.glide.p.h_2;
import com.peltator.R;
import com.peltator.callbacks.MarkerCallback;
import com.peltator.databinding.MessageItemBinding;
import com.peltator.model.vos.messagesvos.MessageVO;

/**
 * Message row drawn through data binding. The marker callback is accepted but not kept.
 */
public class MessageViewHolder extends BaseViewHolder<MessageVO> {
    MessageItemBinding presenter;

    public MessageViewHolder(MessageItemBinding presenter, MarkerCallback callback) {
        super(presenter.d());
        this.presenter = presenter;
    }

    @Override
    public void bind(MessageVO data) {
        presenter.setMessage(data);
        // Further calls change the holder's shared options object, so the settings build up across
        // binds.
        h_2 options = glideOptions.a(new l[]{new g_2()}).c(R.drawable.placeholder_jewel);
        com.bumptech.glide.c_2.a(presenter.d()).a(data.getPhoto()).a(options.a(R.drawable.placeholder_jewel))
                .a(presenter.imageView);
    }
}
