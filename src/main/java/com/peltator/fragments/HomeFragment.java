/*
 * Shows the home product list from the view model the host activity provides, with a
 * swipe-to-refresh layout and an empty/loading pod. onViewCreated binds the views, tunes the list
 * for prefetch and caching, and observes products and product errors. It ends by calling
 * loadContent, so both observers are in place before the first load starts. Swipes go through
 * refreshIfConnected; without a connection, showOffline shows the no-connection message, stops the
 * spinner and puts the pod in its network-error state.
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
import com.peltator.activities.BaseActivity;
import com.peltator.activities.MainActivity;
import com.peltator.adapters.HomeAdapter;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.SmartRecyclerView;
import com.peltator.model.vos.ErrorVO;
import com.peltator.viewmodel.HomeViewModel;

public class HomeFragment extends NetworkAwareFragment<MainActivity> implements EmptyLoadingViewPod.OnRefreshListener {


    private HomeViewModel viewModel;
    private HomeAdapter homeAdapter;


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.emptyViewHomeFragment)
    EmptyLoadingViewPod emptyViewPod;

    @BindView(R.id.mainRv)
    SmartRecyclerView mainRv;



    @Override
    public void loadContent() {
        viewModel.loadHomeProducts();
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showOffline() {
        // A new ERROR-type ErrorVO is built from the no-connection string. The pod then switches
        // to NETWORK_ERROR, so an empty list shows that state.
        activity.showError(swipeRefreshLayout, new ErrorVO(getString(R.string.error_snackbar_no_data_connection), ErrorVO.TYPE.ERROR));
        swipeRefreshLayout.setRefreshing(false);
        emptyViewPod.setCurrentState(EmptyLoadingViewPod.EmptyState.NETWORK_ERROR);
    }

    @Override
    public void onRefresh() {
        // Same steps as loadContent, but reached from the empty pod without the connectivity check
        // that swipes go through.
        viewModel.loadHomeProducts();
        swipeRefreshLayout.setRefreshing(true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        viewModel = activity.getMainViewModel();
        emptyViewPod.setOnRefreshListener(this);
        swipeRefreshLayout.setEnabled(true);
        // The spinner shows at once; loadContent at the end sets it again, and the observers
        // switch it off.
        swipeRefreshLayout.setRefreshing(true);
        homeAdapter = new HomeAdapter(view.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        // A prefetch of 5 items and a view cache of 10 let the list prepare rows early and keep
        // off-screen rows ready, using more memory in exchange.
        layoutManager.setInitialPrefetchItemCount(5);
        layoutManager.setItemPrefetchEnabled(true);
        mainRv.setLayoutManager(layoutManager);
        mainRv.setAdapter(homeAdapter);
        mainRv.setEmptyView(emptyViewPod);
        // Tells RecyclerView that adapter changes do not alter the list's own size, so the list
        // skips relayout of its parent.
        mainRv.setHasFixedSize(true);
        mainRv.setItemViewCacheSize(10);
        emptyViewPod.setOnRefreshListener(this);
        // The pod starts in INITIAL; later states come from showOffline and from showErrorState in
        // the error observer.
        emptyViewPod.setCurrentState(EmptyLoadingViewPod.EmptyState.INITIAL);
        viewModel.getProducts().observe(getViewLifecycleOwner(), productBriefs -> {
            // Every emitted list, null included, goes to the adapter; the spinner is stopped only
            // if it is still running.
            homeAdapter.setItems(productBriefs);
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Null errors are ignored. ERROR shows a message and is logged; DIALOG shows either the
        // new-version dialog or the session-expired dialog; NETWORK shows a no-connection message.
        // Every non-null error also updates the empty view.
        viewModel.getProductError().observe(getViewLifecycleOwner(), errorVO -> {
            if (errorVO != null) {
                // Only this ERROR branch stops the spinner; the DIALOG and NETWORK branches leave
                // it as it is.
                if (errorVO.getErrorType() == ErrorVO.TYPE.ERROR) {
                    activity.showError(swipeRefreshLayout, errorVO);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The log uses the message text the activity resolves, not the raw ErrorVO.
                    BaseActivity.logEvent("Home", "Error in home screen " + activity.getErrorMessage(errorVO));
                } else if (errorVO.getErrorType() == ErrorVO.TYPE.DIALOG) {
                    // A DIALOG error whose message equals the moved-permanently string opens the
                    // new-version dialog; any other DIALOG message is treated as an expired
                    // session.
                    if (activity.getErrorMessage(errorVO).equals(getString(R.string.error_msg_moved_permenantly)))
                        activity.showNewVersionDialog();
                    else activity.showSessionExpiredDialog();
                } else if (errorVO.getErrorType() == ErrorVO.TYPE.NETWORK) {
                    // The incoming NETWORK error is not shown itself; a new one built from the
                    // no-connection string resource is shown instead.
                    activity.showError(swipeRefreshLayout, new ErrorVO(R.string.error_snackbar_no_data_connection, ErrorVO.TYPE.NETWORK));
                }
                activity.showErrorState(emptyViewPod, errorVO);
            }
        });
        // Swipes check connectivity first through the base class, unlike refreshes from the empty
        // pod.
        swipeRefreshLayout.setOnRefreshListener(this::refreshIfConnected);

        // Called last, so both observers are registered before any result arrives.
        loadContent();
    }


}
