/*
 * Lists the products of one category or one item type in a two-column grid, loads further pages
 * while scrolling, and lets the user narrow the list by gender, weight and price. onCreate reads
 * the extras written by createIntent, picks requestKey (a category id or a fixed feed key) and
 * starts the first load, either through checkNetworkAndProceed or as a direct gender filter call
 * on the view model. The filter controls update the shared filter fields and post a ControllerVO;
 * its observer switches the search button and empty view between default and search states.
 * Results and errors return through LiveData observers on the view model: page 1 replaces the
 * adapter's items, later pages append, and lastPage bounds onLoadMore.
 */
package com.peltator.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.adapters.items.CardAdapter;
import com.peltator.callbacks.MessageCallback;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.GoDownScrollListener;
import com.peltator.components.RangeSeekBar;
import com.peltator.components.SmartRecyclerView;
import com.peltator.components.utils.NetworkUtils;
import com.peltator.model.vos.ControllerVO;
import com.peltator.model.vos.ErrorVO;
import com.peltator.viewmodel.ProductListViewModel;
import com.google.android.material.chip.ChipGroup;

public class CategoryDetailsActivity extends BaseActivity<ProductListViewModel> implements MessageCallback, GoDownScrollListener.LoadMoreListener, EmptyLoadingViewPod.OnRefreshListener {

    /**
     * Filled from the intent in onCreate. An empty fromActivity selects the item-type path there,
     * and any other value selects the category path.
     */
    String fromActivity, itemType = "";
    String categoryId = "";
    GoDownScrollListener scrollListener;
    @BindView(R.id.moreItemRv)
    SmartRecyclerView moreItemRv;
    /**
     * Passed to filterProducts on every filtered load. It stays true on the category path and is
     * set to false on the item-type path after the first load.
     */
    private boolean isBrowseMode = true;
    @BindView(R.id.searchResultTv)
    TextView searchResultTv;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.filterRootLayout)
    LinearLayout filterRootLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.goDownBtn)
    TextView goDownBtn;
    @BindView(R.id.filterBtn)
    ImageButton filterBtn;
    @BindView(R.id.filterView)
    CardView filterView;
    @BindView(R.id.rootCategoryLayout)
    LinearLayout rootCategoryLayout;
    @BindView(R.id.itemTypeTitle)
    TextView itemTypeTitle;
    @BindView(R.id.weightRangeLayout)
    RelativeLayout weightRangeLayout;
    @BindView(R.id.emptyViewCategories)
    EmptyLoadingViewPod emptyViewCategory;
    @BindView(R.id.genderChooseChipGroup)
    ChipGroup genderChipGroup;
    @BindView(R.id.genderChooserLayout)
    LinearLayout genderChooserLayout;
    @BindView(R.id.filterLayout)
    CardView filterLayout;
    @BindView(R.id.weightRangeSeeker)
    RangeSeekBar weightRangeSeeker;
    @BindView(R.id.searchBtn)
    TextView searchBtn;
    @BindView(R.id.categoriesDetailsSwipeRefreshLayout)
     SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.maxWeightTv)
    TextView maxWeightTv;
    @BindView(R.id.minWeightTv)
    TextView minWeightTv;
    @BindView(R.id.priceRangeSeeker)
    RangeSeekBar priceRangeSeeker;
    @BindView(R.id.maxPriceTv)
    TextView maxPriceTv;
    @BindView(R.id.minPriceTv)
    TextView minPriceTv;
    private RecyclerView.SmoothScroller scroller;
    /**
     * Stays 0 until the first response arrives. After that it holds the last page reported by the
     * pagination data, or 1 when none is present.
     */
    private int lastPage;
    /**
     * The 1-based page most recently requested. onLoadMore increments it, and searchProducts(true)
     * resets it to 1.
     */
    public int pageNumber = 1;
    CardAdapter adapter;
    /**
     * The key sent with each load: either the category id or one of "recommendations", "trendings"
     * and "latest", chosen from the item-type title.
     */
    String requestKey = "";
    String gender = Gender.BOTH_GENDER.value;
    int filterTop;
    boolean filterExpanded;
    /**
     * Each flag is true while its control differs from its default. Together they form the
     * ControllerVO that drives the filter UI, and searchProducts uses them to pick a filtered or a
     * plain load.
     */
    boolean weightFiltered = false, genderFiltered = false, priceFiltered = false;
    /**
     * These defaults match the "unfiltered" tests in the seek bar listeners and the values that
     * the controller observer restores.
     */
    int maxWeight = 100, minWeight = 0, maxPrice = 100, minPrice = 1;


    /**
     * Each extra is keyed by a string resource, and onCreate reads it back with the same resource.
     * fromActivity and categoryId decide which loading path the screen takes.
     */
    public static Intent createIntent(Context context,
                                      String itemType,
                                      String fromActivity,
                                      String categoryId,
                                      String gender) {
        return new Intent(context, CategoryDetailsActivity.class)
                .putExtra(context.getString(R.string.Intent_item_type), itemType)
                .putExtra(context.getString(R.string.Intent_From_Activity), fromActivity)
                .putExtra(context.getString(R.string.Intent_gender_type),gender)
                .putExtra(context.getString(R.string.Intent_category_id), categoryId);
    }

    @Override
    public void onNetworkAvailable() {
        // Reloads requestKey at the current pageNumber without any filter values and hides the
        // go-down button while the request runs.
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadProducts(requestKey, pageNumber);
        setGoDownHidden(true);
    }

    @Override
    public void onNetworkUnavailable() {
        // Posting an ERROR-type ErrorVO runs the error observer set up in onCreate, which shows
        // the snackbar and stops the refresh spinner.
        presenter.getError().postValue(new ErrorVO(R.string.error_snackbar_no_data_connection, ErrorVO.TYPE.ERROR));
    }

    @Override
    public void onMessage(String clickedItemId) {
        log("clicked id     : " + clickedItemId);
        startActivity(DetailsActivity.newIntent(CategoryDetailsActivity.this, clickedItemId));
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // Passing true restarts from page 1 with whatever filters are currently set.
        searchProducts(true);
    }

    /**
     * Each value is the gender string sent in filter requests and read back from the gender intent
     * extra.
     */
    public enum Gender {
       MALE ("men"),
       FEMALE ("women"),
       BOTH_GENDER ("both");

       public String value;

        Gender(String value) {
            this.value = value;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);
        ButterKnife.bind(this);
        filterExpanded = false; //initially
        searchResultTv.setVisibility(View.GONE);
        // Swipe-to-refresh is disabled as a gesture and used only as a loading indicator that the
        // code turns on and off.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(true);

        emptyViewCategory.setOnRefreshListener(this);
        emptyViewCategory.setEmptyText(getString(R.string.title_msg_emptyView));
        emptyViewCategory.showDefaultState(); //set as default state;

        goDownBtn.setVisibility(View.GONE);

        //set filter layout visible top edge position y
        int[] location = new int[2];
        filterLayout.getLocationOnScreen(location);
        // The screen y of the filter layout plus its height. animateViewIn and animateViewOut use
        // it as the offset for sliding the filter panel.
        filterTop = location[1] + filterLayout.getHeight();

        itemType = getIntent().getStringExtra(getString(R.string.Intent_item_type));
        fromActivity = getIntent().getStringExtra(getString(R.string.Intent_From_Activity));
        categoryId = getIntent().getStringExtra(getString(R.string.Intent_category_id));
        itemTypeTitle.setText(itemType);//set title to item type

        // Smooth scroller that snaps to the end, so the go-down target is aligned to one end of
        // the viewport.
        scroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_END;
            }
        };

        adapter = new CardAdapter(CategoryDetailsActivity.this);
        // Two columns per row.
        moreItemRv.setLayoutManager(new GridLayoutManager(CategoryDetailsActivity.this, 2));




        moreItemRv.setAdapter(adapter);
        moreItemRv.setEmptyView(emptyViewCategory);
        // Passing this activity as the load-more listener lets the scroll listener call
        // onLoadMore, and the go-down button is handed to it as well.
        scrollListener = new GoDownScrollListener(CategoryDetailsActivity.this, null);
        scrollListener.setGoDownButton(goDownBtn);
        moreItemRv.setOnScrollListener(scrollListener);

        goDownBtn.setOnClickListener(v -> {
            // Jumps to the first item of the last full block of ten. Example: 35 items gives (3 -
            // 1) * 10 = 20.
            scroller.setTargetPosition(((adapter.getItemCount() / 10) - 1) * 10);
            moreItemRv.getLayoutManager().startSmoothScroll(scroller);
        });

        presenter.getController().observe(CategoryDetailsActivity.this, controllerVO -> {
            // When no filter is active, every filter value goes back to its default, and the
            // button then reads as "close" rather than "search". With any filter active, the empty
            // view switches to its search state, but only while the network is available.
            if (!controllerVO.isGenderSelected() && !controllerVO.isWeightSelected() && !controllerVO.isPriceSelected()) {
                gender = Gender.BOTH_GENDER.value;
                maxPrice = 100;
                minPrice = 1;
                maxWeight = 100;
                minWeight = 0;
                searchBtn.setText(getString(R.string.filter_btn_msg_close));
                emptyViewCategory.setEmptyText(getString(R.string.title_msg_emptyView));
                emptyViewCategory.showDefaultState();
            } else {
                searchBtn.setText(getString(R.string.filter_btn_msg_search));
                if (NetworkUtils.isNetworkAvailable(CategoryDetailsActivity.this)) {
                    emptyViewCategory.showSearchState();
                    emptyViewCategory.setEmptyText(getString(R.string.title_msg_emptyView_search));
                } else {
                    emptyViewCategory.setEmptyText(getString(R.string.title_msg_emptyView));
                    emptyViewCategory.showDefaultState();
                }
            }
        });

        backBtn.setOnClickListener(v -> {
            onBackPressed();
            // finish() runs after onBackPressed, so the activity closes even when the back
            // handling alone would not do it.
            finish();
        });

        filterBtn.setOnClickListener(v -> {
            // filterExpanded tracks whether the panel is shown, so each tap reverses the last
            // animation and the button rotation.
            if (filterExpanded) {
                startAnimationRes(filterBtn, R.anim.rotation_clockwise);
                animateViewOut(filterView, filterTop);
                filterExpanded = false;
            } else {
                startAnimationRes(filterBtn, R.anim.rotation_anticlockwise);
                animateViewIn(filterView, filterTop);
                filterExpanded = true;
            }
        });

        searchBtn.setOnClickListener(v -> {
            // Closes the panel before searching, which keeps filterExpanded in step with what is
            // on screen.
            animateViewOut(filterView, filterTop);
            startAnimationRes(filterBtn, R.anim.rotation_clockwise);
            filterExpanded = false;
            log("Selected Gender : = " + gender);
            swipeRefreshLayout.setRefreshing(true);
            searchProducts(true);
        });

        genderChipGroup.setOnCheckedChangeListener((group, checkedId) -> {
            log("Gender Checked Id :-"+checkedId);
            switch (checkedId) {
                // NO_ID means no chip is checked, which counts as no gender filter. An unknown
                // chip id still counts as filtered with both genders.
                case View.NO_ID:
                    genderFiltered = false;
                    gender = Gender.BOTH_GENDER.value;
                    break;
                case R.id.maleChip:
                    genderFiltered = true;
                    gender = Gender.MALE.value;
                    break;
                case R.id.femaleChip:
                    genderFiltered = true;
                    gender = Gender.FEMALE.value;
                    break;
                default:
                    genderFiltered = true;
                    gender = Gender.BOTH_GENDER.value;
                    break;
            }
            // Posting a new ControllerVO with all three flags runs the controller observer, which
            // updates the search button text and the empty view.
            presenter.getController().setValue(new ControllerVO(weightFiltered, genderFiltered, priceFiltered));
        });

        weightRangeSeeker.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            // Values are rounded by roundTo and then truncated by the int cast. weightFiltered is
            // cleared only when the range is back at exactly 0 to 100.
            minWeight = (int) roundTo(minValue.floatValue(), 1);
            maxWeight = (int) roundTo(maxValue.floatValue(), 1);
            maxWeightTv.setText(getString(R.string.weight_tag, String.valueOf(maxWeight)));
            minWeightTv.setText(getString(R.string.weight_tag, String.valueOf(minWeight)));
            weightFiltered = !(maxWeight == 100 && minWeight == 0);
            presenter.getController().setValue(new ControllerVO(weightFiltered, genderFiltered, priceFiltered));
        });

        priceRangeSeeker.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            minPrice = (int) roundTo(minValue.floatValue(), 1);
            maxPrice = (int) roundTo(maxValue.floatValue(), 1);
            // Slider units are scaled by 100000 for display, so a maximum of 5 is shown as
            // formatNumber(500000). The unfiltered price range is 1 to 100.
            maxPriceTv.setText(getString(R.string.price_tag, formatNumber(maxPrice * 100000)));
            minPriceTv.setText(getString(R.string.price_tag, formatNumber(minPrice * 100000)));
            priceFiltered = !(maxPrice == 100 && minPrice == 1);
            presenter.getController().setValue(new ControllerVO(weightFiltered, genderFiltered, priceFiltered));
        });


        // Hides the filter panel from the start, which matches filterExpanded being false.
        animateViewOut(filterView, filterTop);

        if (!fromActivity.equals("")) {
            gender = getIntent().getStringExtra(getString(R.string.Intent_gender_type));
            if (gender != null && !gender.equals(Gender.BOTH_GENDER.value)) {
                //filter directly by the given gender and show the gender search result
                requestKey = categoryId;
                // The arguments 0, 100, 1, 100 are the default weight and price ranges, so only
                // the gender narrows this first request.
                presenter.filterProducts(pageNumber,isBrowseMode,categoryId,0,100,1,100,gender);
                // Checking the chip runs the chip listener registered above, which sets
                // genderFiltered and posts a ControllerVO, so later refreshes and pages keep the
                // gender filter.
                genderChipGroup.check(gender.equals(Gender.MALE.value) ? R.id.maleChip : R.id.femaleChip);
                searchResultTv.setVisibility(View.VISIBLE);
                searchResultTv.setText(getString(R.string.msg_search_result_with_gender, itemType.toLowerCase(), gender.equals(Gender.MALE.value) ? getString(R.string.msg_chip_male).toLowerCase() : getString(R.string.msg_chip_female).toLowerCase()));
            } else {
                //default flow directly loads data
                requestKey = categoryId;
                checkNetworkAndProceed();
            }
        } else {
            // The item type is matched against localized title strings. A title that matches none
            // of them leaves requestKey as the empty string.
            if (itemType.equals(getString(R.string.title_msg_recommendation))) {
                requestKey = "recommendations";
            } else if (itemType.equals(getString(R.string.title_msg_trending))) {
                requestKey = "trendings";
            } else if (itemType.equals(getString(R.string.title_msg_latest))) {
                requestKey = "latest";
            }
            checkNetworkAndProceed();
            // Cleared only after checkNetworkAndProceed has already run in browse mode.
            isBrowseMode = false;
        }

        presenter.getProducts().observe(this,  response -> {
            try {
                // A missing response or missing pagination throws NullPointerException here, and
                // that case is treated as a single page.
                lastPage = response.getResponse().getPagination().getLastPage();
            } catch (NullPointerException npe) {
                lastPage = 1;
            }
            swipeRefreshLayout.setRefreshing(false);
            log("last index : " + lastPage);
            if (response.getResponse() != null && !response.getResponse().getData().isEmpty()) {
                //if first call to refresh whole list , otherwise just addItems
                if (pageNumber == 1) {
                    adapter.setItems(response.getResponse().getData());
                } else {
                    adapter.addItems(response.getResponse().getData());
                    if (!response.getResponse().getData().isEmpty())
                        setGoDownHidden(false);
                }
            } else {
                emptyViewCategory.setCurrentState(EmptyLoadingViewPod.EmptyState.SEARCH_ERROR);
            }
        });

        presenter.getError().observe(this, errorVO -> {
            // Only ERROR-type values are acted on. The empty view shows the error only when
            // nothing is listed, so items already loaded stay visible.
            if (errorVO.getErrorType() == ErrorVO.TYPE.ERROR) {
                showError(rootCategoryLayout, errorVO);
                swipeRefreshLayout.setRefreshing(false);
                if (adapter.getItemCount() == 0) {
                    showErrorState(emptyViewCategory, errorVO);
                }
                goDownBtn.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public ProductListViewModel createPresenter() {
        // ViewModelProviders scopes the view model to this activity, so the same instance and its
        // LiveData survive a configuration change.
        return ViewModelProviders.of(CategoryDetailsActivity.this).get(ProductListViewModel.class);
    }

    /**
     * Pass true for a new search from page 1; pass false when onLoadMore has already moved
     * pageNumber forward.
     */
    private void searchProducts(boolean resetPageNumber) {
        pageNumber = resetPageNumber ? 1 : pageNumber;
        // With any filter active, the current ranges and gender are sent through loadProducts.
        // Otherwise the plain load runs and the search-result label is hidden.
        if (genderFiltered || weightFiltered || priceFiltered) {
            log("Search Done with following params : " +
                    "\n pgNumber >" + pageNumber +
                    "\n categoryID >" + categoryId +
                    " \n weightRange > " + minWeight + " to " + maxWeight +
                    "\n priceRange >" + minPrice + " to " + maxPrice +
                    "\n gender >" + gender);
            loadProducts(pageNumber, requestKey, minWeight, maxWeight, minPrice, maxPrice, gender);
            setGoDownHidden(true);
        } else {
            searchResultTv.setVisibility(View.GONE);
            /*now default screen (view all items)*/
            checkNetworkAndProceed();
            log("Search Done with NO Parameters , Just Normal View with All Items");
        }
    }

    /**
     * Passing true hides the go-down button when it shows; false shows it.
     */
    private void setGoDownHidden(boolean hidden) {
        // Hiding touches the button only when it is visible. Showing always sets it to VISIBLE.
        if (hidden) {
            if (goDownBtn.getVisibility() == View.VISIBLE) {
                goDownBtn.setVisibility(View.GONE);
            }
        } else {
            goDownBtn.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoadMore() {
        // Example with lastPage 3: at page 2 it moves to page 3 and loads. At page 3 it only shows
        // the toast, and only when items are listed. Before the first response, lastPage is 0, so
        // page 1 matches neither branch and nothing loads.
        if (pageNumber == lastPage) {
            if (adapter.getItemCount() != 0)
                Toast.makeText(this, "No More Data", Toast.LENGTH_SHORT).show();
        } else if (pageNumber < lastPage + 1) {
            Toast.makeText(this, "Loading More Data", Toast.LENGTH_SHORT).show();
            log("Page Number before Load data " + pageNumber);
            pageNumber++;
            log("Page Number after Load data " + pageNumber);
            searchProducts(false); //when next page wanted to load , dont want to reset its number =D
        }
    }

    public void loadProducts(int pageNumber,
                             String key/*recommendations - trending - categoryId*/,
                             int minWeight, int maxWeight,
                             int minPrice, int maxPrice,
                             String gender) {
        if (NetworkUtils.isNetworkAvailable(CategoryDetailsActivity.this)) {
            // Clearing on page 1 makes the new results replace the old ones, while later pages
            // append to what is already listed.
            if (pageNumber == 1) {
                adapter.clear();
            }    //clear previous results
            searchResultTv.setVisibility(View.VISIBLE);
            // The current isBrowseMode is forwarded, so its value depends on which loading path
            // onCreate took.
            presenter.filterProducts(pageNumber, isBrowseMode, key, minWeight, maxWeight, minPrice, maxPrice, gender);

        } else {
            // When offline, no request is sent and the error observer reports the missing
            // connection.
            presenter.getError().postValue(new ErrorVO(R.string.error_snackbar_no_data_connection, ErrorVO.TYPE.ERROR));
        }
    }

}
