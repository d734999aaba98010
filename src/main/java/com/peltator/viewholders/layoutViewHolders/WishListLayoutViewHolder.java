/*
 * Shows the wish list as a two-column grid with an empty state and a continue-shopping card. The
 * card's texts and action depend on whether the user was logged in when the holder was built. That
 * login flag is fixed at construction and read in two places: by bind, to choose the message pair,
 * and by the click handler, to choose between continuing to shop and asking the user to log in.
 * The EmptyViewPod is registered as the list's empty view.
 */
package com.peltator.viewholders.layoutViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.adapters.snapshot.SnapShotListAdapter;
import com.peltator.callbacks.ItemCallback;
import com.peltator.components.EmptyViewPod;
import com.peltator.components.SmartRecyclerView;
import com.peltator.model.vos.wishlistvos.WishListVO;
import com.peltator.viewholders.BaseViewHolder;

public class WishListLayoutViewHolder extends BaseViewHolder<WishListVO> {
    @BindView(R.id.wishlistRv)
    SmartRecyclerView wishlistRv;
    @BindView(R.id.continueShoppingBtn)
    CardView continueShoppingBtn;
    @BindView(R.id.continueShoppingMsgTv)
    TextView continueShoppingMsgTv;
    @BindView(R.id.continueShoppingTv)
    TextView continueShoppingTv;
    @BindView(R.id.emptyViewWishlist)
    EmptyViewPod emptyViewPod;
    View rootView;

    private SnapShotListAdapter adapter;
    private boolean loggedIn;

    public WishListLayoutViewHolder(View itemView, ItemCallback itemCallback, boolean loggedIn) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        // The flag is never updated later, so a change in login state needs a new holder.
        this.loggedIn = loggedIn;
        wishlistRv.setLayoutManager(new GridLayoutManager(rootView.getContext(), 2));
        wishlistRv.setAdapter(adapter = new SnapShotListAdapter(itemCallback));
        wishlistRv.setEmptyView(emptyViewPod);
        continueShoppingBtn.setOnClickListener((View view) -> {
            // The listener is set only on the continue-shopping card, so this one case always
            // matches.
            switch (view.getId()) {
                case R.id.continueShoppingBtn:
                    if (loggedIn) {
                        itemCallback.onContinueShopping();
                    }else {
                        itemCallback.onLoginRequested();
                    }
                    break;
            }
        });

    }

    @Override
    public void bind(WishListVO data) {
        if (loggedIn) {
            continueShoppingMsgTv.setText(itemView.getContext().getString(R.string.title_msg_no_fav_yet));
            continueShoppingTv.setText(itemView.getContext().getString(R.string.title_msg_continue_shopping));
        }else {
            continueShoppingMsgTv.setText(itemView.getContext().getString(R.string.title_msg_continue_shopping_force_login));
            continueShoppingTv.setText(itemView.getContext().getString(R.string.msg_login_with_facebook));
        }

        // The items are passed on in both login states; only the texts differ.
        adapter.setItems(data.getData());
    }
}
