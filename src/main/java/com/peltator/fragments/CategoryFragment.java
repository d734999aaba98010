/*
 * Shows the category list from the view model the host activity provides, with a swipe-to-refresh
 * layout and an empty/loading pod as refresh triggers. onViewCreated binds the views, wires the
 * adapter and listeners, and starts a load. It then observes two LiveData streams: categories fill
 * the adapter, and errors update the empty pod and show a message. Both observers stop the
 * spinner, so the spinner that loadContent starts ends on either outcome. The activity field is
 * set in NetworkAwareFragment.onCreate, which runs before onViewCreated.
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
import com.peltator.adapters.CategoryAdapter;
import com.peltator.callbacks.DetailCallback;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.SmartRecyclerView;
import com.peltator.viewmodel.HomeViewModel;

public class CategoryFragment extends NetworkAwareFragment<MainActivity> implements EmptyLoadingViewPod.OnRefreshListener {

    /**
     * Set from the host activity in onViewCreated and null before that, so loadContent must not
     * run earlier.
     */
    private HomeViewModel viewModel;
    private CategoryAdapter categoryAdapter;


    @BindView(R.id.categoryRv)
    SmartRecyclerView categoryRv;

    @BindView(R.id.emptyViewCategories)
    EmptyLoadingViewPod emptyViewCategories;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void loadContent() {
        // The spinner is switched on here and switched off by either observer registered in
        // onViewCreated.
        swipeRefreshLayout.setRefreshing(true);
        viewModel.loadCategories();
    }

    @Override
    public void showOffline() {
        // Going offline only stops the spinner; the list and the empty pod keep their current
        // state.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // A refresh from the empty pod reuses loadContent, so the spinner also shows on that path.
        loadContent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_categories, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The hosting context must implement DetailCallback, or this cast throws a
        // ClassCastException.
        categoryAdapter = new CategoryAdapter((DetailCallback) view.getContext());
        categoryRv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        categoryRv.setAdapter(categoryAdapter);
        viewModel = activity.getMainViewModel();
        categoryRv.setEmptyView(emptyViewCategories);
        swipeRefreshLayout.setRefreshing(true);

        emptyViewCategories.setOnRefreshListener(this);
        loadContent();

        // A swipe gesture already turns the spinner on inside the layout, so this path calls the
        // view model directly instead of loadContent.
        swipeRefreshLayout.setOnRefreshListener(() -> viewModel.loadCategories());


        // Each error value goes to both activity methods as it arrives, then the spinner stops.
        viewModel.getCategoryError().observe(getViewLifecycleOwner(), errorVO -> {
            activity.showErrorState(emptyViewCategories, errorVO);
            activity.showError(view, errorVO);
            swipeRefreshLayout.setRefreshing(false);
        });
        viewModel.getCategories().observe(getViewLifecycleOwner(), categoryBriefList -> {
            // A null list is ignored and leaves the spinner running; any other list, including an
            // empty one, replaces the adapter items.
            if (categoryBriefList != null) {
                categoryAdapter.setItems(categoryBriefList);
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }
}
