/*
 * Shows the shop list held by a HomeViewModel scoped to this activity. onCreate wires up the list,
 * the empty view and the swipe layout, then starts the network check. onNetworkAvailable triggers
 * loadShops, and the results come back through two LiveData streams, getShops and getShopsError,
 * whose observers fill or clear the adapter and stop the spinner. Swipe and the empty view's
 * refresh both go to onRefresh, which repeats the check rather than loading directly.
 */
package com.peltator.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.adapters.items.ShopListAdapter;
import com.peltator.callbacks.FormCallback;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.SmartRecyclerView;
import com.peltator.model.vos.ErrorVO;
import com.peltator.viewmodel.HomeViewModel;

/**
 * Lists shops from the shared HomeViewModel; the list loads only after the network check in
 * checkNetworkAndProceed reports back.
 */
public class ShopListActivity extends BaseActivity<HomeViewModel> implements FormCallback, EmptyLoadingViewPod.OnRefreshListener {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.backBtn)
	ImageButton backBtn;
	@BindView(R.id.shopListRv)
	SmartRecyclerView shopListRv;
	@BindView(R.id.emptyViewShopList)
	EmptyLoadingViewPod emptyViewShopList;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	ShopListAdapter adapter;

	public static Intent newIntent(Context context) {
		return new Intent(context, ShopListActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		ButterKnife.bind(this);
		adapter = new ShopListAdapter(this);
		shopListRv.setLayoutManager(new LinearLayoutManager(this));
		shopListRv.setAdapter(adapter);
		shopListRv.setEmptyView(emptyViewShopList);
		// The spinner is turned on before the check so it shows at once. Each observer below turns
		// it off, including on the no-connection path, which arrives as an error.
		swipeRefreshLayout.setRefreshing(true);
		checkNetworkAndProceed();
		emptyViewShopList.setEmptyText(getString(R.string.title_msg_emptyView));
		emptyViewShopList.setOnRefreshListener(this);
		backBtn.setOnClickListener(v -> {
			onBackPressed();
			finish();
		});
		swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
		// These observers attach after the check starts, but a value posted earlier is not lost:
		// LiveData hands the latest value to an observer once the activity is started.
		presenter.getShops().observe(this, shopVOS -> {
			adapter.setItems(shopVOS);
			swipeRefreshLayout.setRefreshing(false);
		});
		presenter.getShopsError().observe(this, errorVO -> {
			showError(shopListRv, errorVO);
			swipeRefreshLayout.setRefreshing(false);
			showErrorState(emptyViewShopList, errorVO);
			// Clearing the adapter drops shops from an earlier successful load, so they are not
			// shown next to the error state.
			adapter.clear();
		});
	}

	@Override
	public HomeViewModel createPresenter() {
		return ViewModelProviders.of(this).get(HomeViewModel.class);
	}

	@Override
	public void onNetworkAvailable() {
		swipeRefreshLayout.setRefreshing(true);
		presenter.loadShops();
	}

	@Override
	public void onNetworkUnavailable() {
		// No connection is reported through the same error stream as a failed load, so the
		// screen shows the no-connection message and clears the list.
		presenter.getShopsError().postValue(new ErrorVO(getString(R.string.error_snackbar_no_data_connection), ErrorVO.TYPE.NETWORK));
	}

	@Override
	public void onRefresh() {
		checkNetworkAndProceed();
	}

	@Override
	public void onOpenMap(String latitude, String longitude, String label) {
		openMap(latitude, longitude, label);
	}
}
