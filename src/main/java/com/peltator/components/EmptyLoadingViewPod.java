package com.peltator.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.peltator.R;

import butterknife.ButterKnife;

/**
 * Overlay for a list that shows either a loading animation or a message with a refresh button.
 * The children come from the layout, and the fields are filled by its _ViewBinding.
 */
public class EmptyLoadingViewPod extends RelativeLayout {

    RelativeLayout loadingRootView;
    LottieAnimationView loadingView;
    TextView pullToRefreshBtn;
    TextView pullToRefreshTv;
    RelativeLayout errorView;
    TextView emptyTv;
    ImageView emptyIv;
    TextView loadingTv;

    private OnRefreshListener onRefreshListener;
    /**
     * The text shown in the empty and search states; the error states show their own text.
     */
    private String emptyText = "";
    private EmptyState currentState = EmptyState.INITIAL;

    public EmptyLoadingViewPod(Context context) {
        super(context);
    }

    public EmptyLoadingViewPod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyLoadingViewPod(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binding runs only after inflation finishes, so the child views exist. The layout's empty
     * text is kept as the starting empty text.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        // Read before the first setCurrentState, so the default text comes from the layout and is
        // not overwritten.
        emptyText = emptyTv.getText().toString();
        pullToRefreshBtn.setOnClickListener(v -> {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        });
        // Brings the freshly bound views in line with the current state, INITIAL unless set
        // earlier.
        setCurrentState(currentState);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Shows the text at once, whatever the state, and keeps it for the empty and search states.
     */
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        emptyTv.setText(emptyText);
    }

    public void setLoadingText(String loadingText) {
        loadingTv.setText(loadingText);
    }

    public void showLoading() {
        setCurrentState(EmptyState.LOADING);
    }

    public void showDefaultState() {
        setCurrentState(EmptyState.INITIAL);
    }

    public void showSearchState() {
        setCurrentState(EmptyState.SEARCH);
    }

    public void showEmptyView() {
        // Same as showDefaultState: both go to INITIAL.
        setCurrentState(EmptyState.INITIAL);
    }

    /**
     * LOADING shows only the animation. Every other state shows the message part: the empty text,
     * or the error text for the two error states. The refresh button is hidden only while a
     * search is pending, as the search button starts it.
     */
    public void setCurrentState(EmptyState state) {
        currentState = state;
        // LOADING returns before any text change, so the message keeps its last text for when it
        // shows again.
        if (state == EmptyState.LOADING) {
            errorView.setVisibility(View.GONE);
            loadingRootView.setVisibility(View.VISIBLE);
            loadingView.playAnimation();
            return;
        }
        // The animation is paused rather than stopped, so it resumes from the same frame on the
        // next LOADING.
        loadingView.pauseAnimation();
        loadingRootView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // SEARCH, SEARCH_ERROR and INITIAL all take the default branch and show emptyText.
        switch (state) {
            case NETWORK_ERROR:
                emptyTv.setText(R.string.error_snackbar_no_data_connection);
                break;
            case UNEXPECTED_ERROR:
                emptyTv.setText(R.string.error_msg_loading_items);
                break;
            default:
                emptyTv.setText(emptyText);
        }
        // The button and its label share one visibility, so they are always shown or hidden
        // together.
        int refreshVisibility = state == EmptyState.SEARCH ? View.GONE : View.VISIBLE;
        pullToRefreshBtn.setVisibility(refreshVisibility);
        pullToRefreshTv.setVisibility(refreshVisibility);
    }

    /**
     * INITIAL is the plain empty state; SEARCH is a filter waiting for its search; SEARCH_ERROR is
     * a search or page that came back empty.
     */
    public enum EmptyState {
        INITIAL,
        LOADING,
        SEARCH,
        NETWORK_ERROR,
        UNEXPECTED_ERROR,
        SEARCH_ERROR
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
