/*
 * Shows one message through data binding and loads its photo into the binding's image view. The
 * photo is center-cropped, with the jewel placeholder shown while it loads and if the load fails.
 */
package com.peltator.viewholders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.peltator.R;
import com.peltator.callbacks.MarkerCallback;
import com.peltator.databinding.MessageItemBinding;
import com.peltator.model.vos.messagesvos.MessageVO;

public class MessageViewHolder extends BaseViewHolder<MessageVO> {
    MessageItemBinding binding;

    public MessageViewHolder(MessageItemBinding binding, MarkerCallback callback) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(MessageVO data) {
        binding.setMessage(data);
        // These options build on the holder's base Glide options and add a center crop.
        RequestOptions options = glideOptions.transform(new CenterCrop()).placeholder(R.drawable.placeholder_jewel);
        Glide.with(binding.getRoot()).load(data.getPhoto()).apply(options.error(R.drawable.placeholder_jewel))
                .into(binding.imageView);
    }
}
