/*
 * Shows a gold price card: an inner vertical list of prices, a time label and an optional header.
 * The constructor builds the adapter and list once and fixes the header's visibility for the
 * holder's lifetime. bind only swaps the list data and the time text.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.activities.BaseActivity;
import com.peltator.adapters.items.GoldPriceItemAdapter;
import com.peltator.components.SmartRecyclerView;
import com.peltator.model.vos.goldpricevos.GoldPriceCardResponseVO;
import com.peltator.viewholders.BaseViewHolder;

public class GoldPriceViewHolder extends BaseViewHolder<GoldPriceCardResponseVO> {
    @BindView(R.id.goldPriceListRv)
    SmartRecyclerView goldPriceRv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.headerTv)
    TextView headerTv;

    private GoldPriceItemAdapter adapter;

    public GoldPriceViewHolder(View itemView, boolean showHeader) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        adapter = new GoldPriceItemAdapter();
        goldPriceRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        goldPriceRv.setAdapter(adapter);
        // The inner list takes the pool inherited from BaseViewHolder instead of creating its own.
        goldPriceRv.setRecycledViewPool(recycledViewPool);

        if (showHeader) {
            headerTv.setVisibility(View.VISIBLE);
        } else {
            headerTv.setVisibility(View.GONE);
        }

    }

    @Override
    public void bind(GoldPriceCardResponseVO data) {
        // A null response leaves the previous list and time on screen.
        if (data != null) {
            BaseActivity.log(data.toString());
            adapter.setItems(data.getGoldPriceList());
            timeTv.setText(data.getDateTime());
        }
    }
}
