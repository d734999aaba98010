/*
 * Shows one product's details: it takes an item stock number from the launching intent or from a
 * dynamic link, asks ItemsViewModel to load it, and fills the data-bound layout, image carousel,
 * weight and size spinners and similar-items grid whenever the items LiveData emits. Load failures
 * come through the detail-error stream and switch the empty/loading pod to its error state.
 * Favourite failures come through a second stream and uncheck the heart button. Favouriting and
 * sharing need presenter.isLoggedIn(); otherwise a bottom login dialog is shown, built on first
 * use. itemsVO stays null until the first product arrives.
 */
package com.peltator.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.adapters.ProductAdapter;
import com.peltator.adapters.snapshot.SnapShotAdapter;
import com.peltator.callbacks.MessageCallback;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.discreteScrollView.DiscreteScrollView;
import com.peltator.components.discreteScrollView.ScrollOrientation;
import com.peltator.components.discreteScrollView.transform.ScaleTransformer;
import com.peltator.components.discreteScrollView.transform.TransformerGravity;
import com.peltator.databinding.DetailsActivityBinding;
import com.peltator.model.vos.ErrorVO;
import com.peltator.model.vos.GoldPriceTagVO;
import com.peltator.model.vos.ItemsVO;
import com.peltator.model.vos.homefragmentvos.ItemsSnapShotVO;
import com.peltator.viewmodel.ItemsViewModel;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.rd.PageIndicatorView;
import com.varunest.sparkbutton.SparkButton;
import com.varunest.sparkbutton.SparkEventListener;

import java.util.ArrayList;
import java.util.List;

public class DetailsActivity extends BaseActivity<ItemsViewModel> implements MessageCallback,
        EmptyLoadingViewPod.OnRefreshListener {

    @BindView(R.id.imageScrollView)
    DiscreteScrollView scrollView;

    @BindView(R.id.rootDetailsLayout)
    LinearLayout rootDetailsLayout;

    @BindView(R.id.dotIndicator)
    PageIndicatorView indicator;

    @BindView(R.id.similarRv)
    RecyclerView similarRv;

    @BindView(R.id.emptyViewDetails)
    EmptyLoadingViewPod emptyLoadingViewPod;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.favBtn)
    SparkButton loveReactBtn;

    @BindView(R.id.shareBtn)
    FrameLayout shareBtn;

    @BindView(R.id.itemNameTitle)
    TextView itemNameTitle;

    @BindView(R.id.similar_title_layout)
    RelativeLayout similarLayout;

    DetailsActivityBinding binding;

    /**
     * Built on the first call to showForceLoginDialog, then reused for the activity's lifetime;
     * dismissed in onStop.
     */
    private AlertDialog forceLoginDialog;

    /**
     * Stock number of the shown product, taken from the intent extra or overwritten by a dynamic
     * link's productId; every load first checks it is neither null nor empty.
     */
    String itemStockNo;

    /**
     * Latest product from the items LiveData; the favourite and spinner handlers read and change
     * it, so they rely on details having loaded first.
     */
    ItemsVO itemsVO;

    SnapShotAdapter similarAdapter;

    /**
     * Last position passed to updatePrice, kept so onNothingSelected can reprice without a fresh
     * position; starts at the first entry.
     */
    int selectedWeightIndex = 0;

    /***
     * Implicit share intent
     */
    private void shareProduct() {
        // Plain-text ACTION_SEND carrying the product's share link, wrapped in a chooser so the
        // user picks the target app on every share.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, itemsVO.getShareLink());
        startActivity(Intent.createChooser(sendIntent, "Share To"));
    }

    /**
     * Fills the exact-weight spinner from the product's gold weights; with an empty list a single
     * not-available entry is shown instead, so the spinner is never empty.
     */
    private void setGoldWeightSpinner() {
        ArrayAdapter adapter = null;

        if (itemsVO.getGoldWeightArray().isEmpty()) {
            adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new String[]{getString(R.string.msg_NA)});

        } else {
            adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, itemsVO.getGoldWeightArray());

        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.contentDetails.exactWtSpinner.setAdapter(adapter);
    }

    /**
     * Same pattern as the gold weight spinner, for sizes.
     */
    private void setSizeSpinner() {

        ArrayAdapter adapter = null;

        if (itemsVO.getSizeArray().isEmpty()) {

            adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new String[]{getString(R.string.msg_NA)});
        } else {
            adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, itemsVO.getSizeArray());
        }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.contentDetails.itemSizeSpinner.setAdapter(adapter);
    }

    @Override
    public void onNetworkAvailable() {
        // Shows the loading state and requests details; the result reaches the items observer set
        // up in onCreate.
        emptyLoadingViewPod.showLoading();
        presenter.loadDetails(itemStockNo);
    }

    @Override
    public void onNetworkUnavailable() {
        // Posting into the detail-error LiveData sends the offline case through the same observer
        // as a failed load, so the pod shows its error state and a snackbar appears.
        presenter.getDetailError().postValue(new ErrorVO(R.string.error_snackbar_no_data_connection,
                ErrorVO.TYPE.ERROR));
    }

    /**
     * onCreate reads the extra back under the same string-resource key, so both sides must keep
     * using Intent_item_stock_no.
     */
    public static Intent newIntent(Context context, String itemStockNo) {
        return new Intent(context, DetailsActivity.class)
                .putExtra(context.getString(R.string
                        .Intent_item_stock_no), itemStockNo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, because binding looks the views
        // up in it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_details);

        ButterKnife.bind(this);
        // Runs asynchronously; when a link is present its callback replaces itemStockNo and starts
        // its own load, independent of the intent extra read below.
        handleDynamicLink();
        /* Initiate Empty Loading View*/
        emptyLoadingViewPod.setCurrentState(EmptyLoadingViewPod.EmptyState.LOADING);
        emptyLoadingViewPod.setLoadingText(getString(R.string.loading_msg_loading));
        shareBtn.setVisibility(View.GONE);
        // Pull-to-refresh is off here; a retry comes only from the empty/loading pod via
        // onRefresh.
        swipeRefreshLayout.setEnabled(false);
        emptyLoadingViewPod.setOnRefreshListener(this);

        /***
         * Product ID to be used for details call.
         */
        itemStockNo = getIntent().getStringExtra(getString(R.string.Intent_item_stock_no));

        // A missing or empty stock number skips the load, leaving the pod in its loading state
        // unless a dynamic link supplies one.
        if (itemStockNo != null && !itemStockNo.equals("")) {
            log("ID before calling ntw call : " + itemStockNo);
            checkNetworkAndProceed();
        }

        // Each product replaces itemsVO and rebuilds spinners, similar items, title and carousel.
        // The share button becomes visible only here, so shareProduct never runs without a
        // product.
        presenter.getItems().observe(this, product -> {
            if (product != null) {

                itemsVO = product;
                shareBtn.setVisibility(View.VISIBLE);
                setGoldWeightSpinner();
                setSizeSpinner();
                if (product.getSimilarData() != null)
                    showSimilarItems(product.getSimilarData().getSimilarList());

                itemNameTitle.setText(itemsVO.getName());
                emptyLoadingViewPod.setVisibility(View.GONE);

                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                log("Data Details : " + product.toString());
                binding.contentDetails.setItems(product);
                // With no thumbnails a one-entry list is passed, so the carousel and dot indicator
                // still show a single page.
                if (!product.getThumbnail().isEmpty()) {
                    setupImageScroller(product.getThumbnail());
                } else {
                    List<String> imgList = new ArrayList<>();
                    imgList.add("dummy");
                    setupImageScroller(imgList);
                }
                // Applies the bound values now instead of on the next frame, so the layout matches
                // the new product at once.
                binding.contentDetails.executePendingBindings();
            }
        });

        loveReactBtn.setEventListener(new SparkEventListener() {
            @Override
            public void onEvent(ImageView imageView, boolean checked) {
                // Logged-in users get the state saved both locally and through the view model; for
                // guests the check is undone and the login dialog opens.
                if (presenter.isLoggedIn()) {
                    itemsVO.setFavourite(checked);
                    presenter.setFavourite(itemStockNo, checked);

                } else {
                    showForceLoginDialog();
                    loveReactBtn.setChecked(false);
                }
            }

            @Override
            public void onEventAnimationEnd(ImageView imageView, boolean b) {

            }

            @Override
            public void onEventAnimationStart(ImageView imageView, boolean b) {

            }
        });
        similarAdapter = new SnapShotAdapter(this);
        similarRv.setAdapter(similarAdapter);
        // Similar items are laid out in two columns.
        similarRv.setLayoutManager(new GridLayoutManager(this, 2));
        loveReactBtn.setAnimationSpeed(0.7f);

        // ORing the flag keeps the view's existing paint flags and adds the strike-through used
        // for the original price.
        binding.contentDetails.discountPriceView.setPaintFlags(binding.contentDetails.discountPriceView.getPaintFlags() | Paint
                .STRIKE_THRU_TEXT_FLAG);

        backBtn.setOnClickListener(
                view -> {
                    onBackPressed();
                    // Stops favourite errors from reacting while the activity is going away.
                    presenter.getFavouriteError().removeObservers(this);
                }
        );

        presenter.getFavouriteError().observe(this, errorVO -> {
            // A failed favourite update unchecks the heart so it matches the server; other error
            // types only show the message.
            if (errorVO.getErrorType() == ErrorVO.TYPE.ERROR) {
                loveReactBtn.setChecked(false);
            }
            showError(rootDetailsLayout, errorVO);
        });

        presenter.getDetailError().observe(this, vo -> {
            // The pod is made visible again because a successful load hides it; it then shows the
            // error state with the details-specific title.
            emptyLoadingViewPod.setVisibility(View.VISIBLE);
            showErrorState(emptyLoadingViewPod, vo);
            emptyLoadingViewPod.setEmptyText(getString(R.string.title_error_loading_porduct_details));
            showError(rootDetailsLayout, vo);
        });
        shareBtn.setOnClickListener(
                v -> {
                    // Sharing counts as a logged-in action: the analytics event is sent only for
                    // logged-in users, right before the chooser opens.
                    if (presenter.isLoggedIn()) {
                        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                                .setCategory("ShareToSocialMedia")
                                .setAction("Share");
                        analyticsTracker.send(builder.build());
                        shareProduct();
                    } else {
                        showForceLoginDialog();
                    }
                }
        );

        //Setting listener on the gold weight spinner
        binding.contentDetails.exactWtSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Stores the chosen weight text, reprices for that position, remembers the
                        // position, then converts the reduced weight to the kyat-pae-yway form and
                        // rebinds so the price and weight views refresh.
                        String selectedSpinnerItem = binding.contentDetails.exactWtSpinner.getSelectedItem().toString();
                        itemsVO.setSelectedGoldWeight(selectedSpinnerItem);
                        //Will update price as per the selected Gold Item.
                        itemsVO.updatePrice(position);
                        selectedWeightIndex = position;
                        //Update the exact selected Item weight
                        itemsVO.setConvertedSelectedReducedWeight(formatExactWeight(GoldPriceTagVO
                                .convertToKPY(itemsVO.getSelectedReducedWeight())));
                        log(itemsVO.toString());
                        binding.contentDetails.setItems(itemsVO);
                        binding.notifyPropertyChanged(1);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        // Falls back to the last remembered position, so the price stays tied to
                        // the weight that was last chosen.
                        String selectedSpinnerItem = binding.contentDetails.exactWtSpinner.getSelectedItem().toString();
                        itemsVO.setSelectedGoldWeight(selectedSpinnerItem);
                        itemsVO.updatePrice(selectedWeightIndex);
                        itemsVO.setConvertedSelectedReducedWeight(formatExactWeight(GoldPriceTagVO
                                .convertToKPY(itemsVO.getSelectedReducedWeight())));
                        binding.executePendingBindings();
                        binding.notifyPropertyChanged(1);
                    }
                });
    }

    /**
     * Expects text with three numbers separated by " : ", e.g. "2 : 3 : 1.5" gives kyat 2.0, pae
     * 3.0 and yway 1.5, which fill the msg_exact_weight template as "2.0", "3.0" and "1.5". Fewer
     * than three parts throws ArrayIndexOutOfBoundsException; a non-numeric part throws
     * NumberFormatException.
     */
    private String formatExactWeight(String exactWeight) {
        String[] exactWeightArray = exactWeight.trim().split(" : ");
        Double kyat = Double.parseDouble(exactWeightArray[0]);
        Double pae = Double.parseDouble(exactWeightArray[1]);
        Double yway = Double.parseDouble(exactWeightArray[2]);

        return getResources().getString(R.string.msg_exact_weight, String.valueOf(kyat), String.valueOf(pae), String.valueOf
                (yway));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onCleared();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps the dialog from outliving the visible activity.
        dismissDialog(forceLoginDialog);
    }

    @Override
    public ItemsViewModel createPresenter() {
        // Scoped to this activity through ViewModelProviders, so the same view model and its
        // LiveData survive configuration changes.
        return ViewModelProviders.of(this).get(ItemsViewModel.class);
    }

    /***
     * Shows the force login dialog, creating it on first use.
     */
    private void showForceLoginDialog() {
        // Creates the dialog only once; later calls reuse the stored instance.
        if (forceLoginDialog == null) {
            createForceLoginDialog();
        }
        forceLoginDialog.show();
    }

    public void createForceLoginDialog() {

        View view = inflateView(R.layout.layout_dialog_force_login);

        forceLoginDialog = createDialog(this, view, Gravity.BOTTOM,
                true);

        view.findViewById(R.id.forceLoginBtn).setOnClickListener(
                view1 -> {
                    // Opens login and finishes this screen, so the user returns through login
                    // rather than back to these details.
                    startActivity(LoginActivity.newIntent(this, true));
                    finish();
                    forceLoginDialog.dismiss();
                }
        );
    }

    public void handleDynamicLink() {
        // Resolves any dynamic link carried by the launching intent; a failed task is only logged,
        // and a successful task with no link data changes nothing.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnCompleteListener(task -> {

                    if (!task.isSuccessful()) {
                        log("Error in getting DLink");
                    } else {
                        PendingDynamicLinkData pendingDynamicLinkData = task.getResult();
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            // The link's productId query parameter becomes the stock number before
                            // the network check starts a load.
                            itemStockNo = deepLink.getQueryParameter("productId");
                            checkNetworkAndProceed();
                        }
                    }
                })
                .addOnFailureListener(this, e -> log("getDynamicLink:onFailure : " + e));
    }

    public void setupImageScroller(List<String> imageUrls) {

        // Each call builds a new adapter over the given URLs and reapplies every carousel setting.
        ProductAdapter imgAdapter = new ProductAdapter(this, imageUrls);

        scrollView.setAdapter(imgAdapter);
        scrollView.setOrientation(ScrollOrientation.HORIZONTAL);
        // Setting the offscreen count to the number of images keeps every page laid out; for 4
        // images, 4 offscreen items.
        scrollView.setOffscreenItems(imageUrls.size());
        ScaleTransformer.ItemTransformerBuilder transformerBuilder = new ScaleTransformer.ItemTransformerBuilder();
        // The centred item is drawn at 1.2 scale and neighbours shrink toward 0.8, both pivoting
        // on the item centre.
        transformerBuilder.setBaseScale(1.2f);
        transformerBuilder.setMinScale(0.8f);
        transformerBuilder.setPivotX(TransformerGravity.PivotX.CENTER);
        transformerBuilder.setPivotY(TransformerGravity.PivotY.CENTER);
        scrollView.setItemTransformer(transformerBuilder.build());
        scrollView.setItemTransitionTimeMillis(500);
        scrollView.setSlideOnFling(true);
        // A fling must pass 3000 to slide items, with 500 ms per transition.
        scrollView.setSlideOnFlingThreshold(3000);
        // One dot per image, starting on the first; the listener below moves the dot as the
        // carousel changes position.
        indicator.setCount(imageUrls.size());
        indicator.setSelection(0);

        scrollView.addOnItemChangedListener((viewHolder, position) -> indicator.setSelection(position));

    }


    @Override
    public void onMessage(String message) {
        // Treats the message as a stock number and opens a new details screen for it.
        startActivity(newIntent(this, message));
    }

    @Override
    public void onRefresh() {
        // Retries with the same null/empty guard as onCreate, so a retry without a stock number
        // does nothing.
        if (itemStockNo != null && !itemStockNo.equals("")) {
            log("ID before calling ntw call : " + itemStockNo);
            checkNetworkAndProceed();
        }
    }

    public void showSimilarItems(List<ItemsSnapShotVO> data) {

        // A non-empty list fills the grid; an empty one hides both the section title and the grid.
        if (!data.isEmpty()) {
            similarAdapter.setItems(data);
        } else {
            similarLayout.setVisibility(View.GONE);
            similarRv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
