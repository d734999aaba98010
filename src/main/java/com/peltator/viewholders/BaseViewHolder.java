/*
 * Base type for the RecyclerView holders: each subclass fills its views from one item of type W in
 * bind. Each holder starts with Glide options that show the jewel placeholder while an image loads
 * and again if the load fails.
 */
package com.peltator.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.peltator.R;

public abstract class BaseViewHolder<W> extends RecyclerView.ViewHolder {
    protected RecyclerView.RecycledViewPool recycledViewPool
            = new RecyclerView.RecycledViewPool();

    protected  RequestOptions glideOptions;

    public BaseViewHolder(View itemView) {
        super(itemView);
        glideOptions = new RequestOptions();
        glideOptions.placeholder(R.drawable.placeholder_jewel);
        glideOptions.error(R.drawable.placeholder_jewel);
    }

    public abstract void bind(W data);
}
