/*
 * Loads the list from the view model the host activity provides and shows it with swipe-to-refresh
 * and an empty/loading pod. onViewCreated binds the views and builds the adapter with the sign-in
 * state read at that moment. It wires both swipe and pod refresh to loadContent, observes the list
 * and its errors, and ends with a first load. Every observer call stops the spinner that
 * loadContent starts: a list, null included, replaces the adapter items, and an error updates the
 * empty pod and shows a message on the root view.
 */
package com.peltator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.activities.MainActivity;
import com.peltator.adapters.WishListAdapter;
import com.peltator.callbacks.DetailCallback;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.SmartRecyclerView;
import com.peltator.viewmodel.HomeViewModel;

/**
 * Wish-list tab; it loads the user's wish list and shows its products.
 */
public class WishListFragment extends NetworkAwareFragment<MainActivity> implements EmptyLoadingViewPod.OnRefreshListener {

    /**
     * Set from the host activity in onViewCreated, before the adapter is built, since the adapter
     * needs the sign-in flag.
     */
    private HomeViewModel viewModel;
    private WishListAdapter wishListAdapter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R.id.wishlistRv)
    SmartRecyclerView wishListRv;

    @BindView(R.id.emptyViewWishList)
    EmptyLoadingViewPod emptyViewWishList;

    @Override
    public void loadContent() {
        swipeRefreshLayout.setRefreshing(true);
        viewModel.loadWishList();
    }

    @Override
    public void showOffline() {
        // Only the spinner stops; the list and the empty pod stay as they are.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadContent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wishlist, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        viewModel = activity.getMainViewModel();
        // The sign-in state is passed as a boolean value, so this adapter does not see a later
        // sign-in or sign-out until the view is created again. The context must also implement
        // DetailCallback.
        wishListAdapter = new WishListAdapter(view.getContext(), (DetailCallback) view.getContext(), viewModel.isSignedIn());
        wishListRv.setEmptyView(emptyViewWishList);
        emptyViewWishList.setOnRefreshListener(this);
        wishListRv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        wishListRv.setAdapter(wishListAdapter);

        // Swipes reload directly, with no connectivity check.
        swipeRefreshLayout.setOnRefreshListener(this::loadContent);

        // Owner is the view lifecycle, so a recreated view replaces the observer.
        viewModel.getWishListProducts().observe(getViewLifecycleOwner(), productBriefList -> {
            wishListAdapter.setItems(productBriefList);
            swipeRefreshLayout.setRefreshing(false);
        });

        viewModel.getWishListError().observe(getViewLifecycleOwner(), errorVO -> {
            swipeRefreshLayout.setRefreshing(false);
            activity.showErrorState(emptyViewWishList, errorVO);
            activity.showError(view, errorVO);
        });

        // Called last, so both observers are registered before the first result.
        loadContent();

    }
}
