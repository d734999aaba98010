package com.peltator.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Asks for the next page when a downward scroll reaches the end of the list, and hides the
 * go-down button there, as the user is already down. No page is asked for while the swipe layout,
 * if any, is refreshing.
 */
public class GoDownScrollListener extends RecyclerView.OnScrollListener {

    private LoadMoreListener loadMoreListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView goDownBtn;

    public GoDownScrollListener(LoadMoreListener loadMoreListener, SwipeRefreshLayout swipeRefreshLayout) {
        this.loadMoreListener = loadMoreListener;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public GoDownScrollListener(LoadMoreListener loadMoreListener, SwipeRefreshLayout swipeRefreshLayout, TextView goDownBtn) {
        this(loadMoreListener, swipeRefreshLayout);
        this.goDownBtn = goDownBtn;
    }

    public void setGoDownButton(TextView goDownBtn) {
        this.goDownBtn = goDownBtn;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A positive dy is a downward scroll. canScrollVertically(1) is false once the list can go
        // no further down.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            if (goDownBtn != null) {
                // The button is hidden even while refreshing, because the user has already reached
                // the end.
                goDownBtn.setVisibility(View.GONE);
            }
            // With no swipe layout given, a page is asked for on every scroll that reaches the
            // end.
            if (swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing()) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
