/*
 * Shows the message list page by page. The view model loads a page, and the messages observer
 * either replaces the list for page 1 or appends later pages. currentPage and lastPage, the latter
 * taken from the response meta data, decide whether scrolling to the end loads more. Swipe
 * refresh, the empty-view refresh and the first load all go through checkNetworkAndProceed, and
 * onNetworkAvailable restarts from page 1. Loading page 1 also stores the newest message id for
 * MainActivity to compare against.
 */
package com.peltator.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.SmartRecyclerView;
import com.peltator.components.GoDownScrollListener;
import com.peltator.components.utils.AppPreferences;
import com.peltator.callbacks.MarkerCallback;
import com.peltator.adapters.items.MessageAdapter;
import com.peltator.viewmodel.HomeViewModel;
import com.peltator.model.vos.ErrorVO;

public class MessageActivity extends BaseActivity<HomeViewModel> implements MarkerCallback,
        GoDownScrollListener.LoadMoreListener
        , EmptyLoadingViewPod.OnRefreshListener {

    @BindView(R.id.messageRv)
    SmartRecyclerView messageRv;

    @BindView(R.id.rootMessageView)
    RelativeLayout rootView;

    @BindView(R.id.backBtn)
    ImageButton backBtn;

    @BindView(R.id.emptyViewMessages)
    EmptyLoadingViewPod emptyLoadingView;

    @BindView(R.id.goDownBtn)
    TextView goDownBtn;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    MessageAdapter messageAdapter;

    /**
     * Stays 0 until a response with meta data arrives.
     */
    private int lastPage;
    /**
     * Public and starts at 1. The observer uses it to decide between replacing and appending, so
     * it must already hold the requested page when the result arrives.
     */
    public int currentPage = 1;


    //Moves to the first message of the latest loaded page
    private RecyclerView.SmoothScroller smoothScroller;

    public static Intent newIntent(Context context) {
        return new Intent(context, MessageActivity.class);

    }

    /**
     * Resetting to 1 makes the next result replace the list rather than append to it.
     */
    @Override
    public void onNetworkAvailable() {
        swipeRefreshLayout.setRefreshing(true);
        currentPage = 1;
        presenter.loadMessages(currentPage);
    }

    @Override
    public void onNetworkUnavailable() {
        // Posting to the error LiveData reuses the error observer, which shows the snackbar, stops
        // the spinner, shows the error state and clears the list.
        presenter.getMessagesError().postValue(new ErrorVO(R.string.error_snackbar_no_data_connection, ErrorVO.TYPE.NETWORK));
    }

    /**
     * With lastPage 3 and currentPage 1, the next page, 2, is loaded; at currentPage 3 only the
     * toast appears, and not when the list is empty. Before any meta data arrives, lastPage is 0
     * and currentPage is 1, so neither branch runs and nothing loads.
     */
    @Override
    public void onLoadMore() {
        if (currentPage == lastPage) {
            if (messageAdapter.getItemCount() != 0) {
                Toast.makeText(this, "No More Data", Toast.LENGTH_LONG).show();
            }
        } else if (currentPage < lastPage + 1) {
            Toast.makeText(this, "Loading More Data", Toast.LENGTH_LONG).show();
            //Pagination code
            log("Page Number before Load data " + currentPage);
            // The page number is raised before the request, so the observer sees the new number
            // and appends.
            currentPage++;
            log("Page Number after Load data " + currentPage);
            presenter.loadMessages(currentPage);
        }
    }

    @Override
    public void onRefresh() {
        checkNetworkAndProceed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        //the target item snaps to the end of the list
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_END;
            }
        };

        // The spinner shows before the first load and is turned off by either observer.
        swipeRefreshLayout.setRefreshing(true);
        goDownBtn.setVisibility(View.GONE);


        messageAdapter = new MessageAdapter(this);
        messageRv.setLayoutManager(new LinearLayoutManager(this));
        messageRv.setAdapter(messageAdapter);
        messageRv.setEmptyView(emptyLoadingView);
        emptyLoadingView.setOnRefreshListener(this);
        emptyLoadingView.setEmptyText(getString(R.string.title_msg_emptyView_no_messages));


        // This activity is passed as the LoadMoreListener, so onLoadMore is called from this
        // scroll listener.
        messageRv.setOnScrollListener(new GoDownScrollListener(this, swipeRefreshLayout
                , goDownBtn));
        checkNetworkAndProceed();

        //scroll to the first item of the last loaded page
        goDownBtn.setOnClickListener(v -> {
            // For example, currentPage 3 targets position 20, which is the first item of page 3
            // when each page holds 10 messages.
            smoothScroller.setTargetPosition((currentPage - 1) * 10);
            messageRv.getLayoutManager().startSmoothScroll(smoothScroller);
        });

        presenter.getMessages().observe(this, messageResponseVO -> {
            //saving the last page to determine when to enable pagination
            if (messageResponseVO.getMeta() != null)
                lastPage = messageResponseVO.getMeta().getLastPage();

            swipeRefreshLayout.setRefreshing(false);
            if (!messageResponseVO.getData().isEmpty()) {
                //saving message id to compare in MainActivity
                int messageId = messageResponseVO.getData().get(0).getId();
                // Only page 1 holds the newest message, so only page 1 updates LAST_MESSAGE_ID.
                if (currentPage == 1) AppPreferences.getInstance().setInt(AppPreferences
                        .MessagePreferenceKey.LAST_MESSAGE_ID, messageId);

                if (currentPage == 1) {
                    messageAdapter.setItems(messageResponseVO.getData());
                } else {
                    messageAdapter.addItems(messageResponseVO.getData());
                    // The go-down button appears once a later page has been appended.
                    goDownBtn.setVisibility(View.VISIBLE);
                }
            } else {
                // Empty data shows the no-messages snackbar and the empty view.
                showError(rootView, new ErrorVO(R.string.title_msg_emptyView_no_messages, ErrorVO.TYPE.ERROR));
                swipeRefreshLayout.setRefreshing(false);
                emptyLoadingView.showEmptyView();
            }
        });

        // Pulling to refresh goes through the network check, which on success restarts from page
        // 1.
        swipeRefreshLayout.setOnRefreshListener(this::checkNetworkAndProceed);
        presenter.getMessagesError().observe(this, error -> {
            showError(rootView, error);
            swipeRefreshLayout.setRefreshing(false);
            showErrorState(emptyLoadingView, error);
            // Clearing the adapter after an error also drops messages from earlier pages.
            messageAdapter.clear();
        });

        backBtn.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public HomeViewModel createPresenter() {
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }

}
