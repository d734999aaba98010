/*
 * Lists gold prices for one day. The day starts as today and changes through a date picker; each
 * change, pull-to-refresh or empty-view retry goes through checkNetworkAndProceed to reload. Two
 * HomeViewModel LiveData streams observed in onCreate deliver the results: prices fill the adapter
 * and stop the spinner, while errors clear the list, stop the spinner and switch the empty view to
 * its error state. The picker is released in onStop and rebuilt when next shown.
 */
package com.peltator.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltator.R;
import com.peltator.adapters.GoldPriceAdapter;
import com.peltator.components.EmptyLoadingViewPod;
import com.peltator.components.SmartRecyclerView;
import com.peltator.model.vos.ErrorVO;
import com.peltator.viewmodel.HomeViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class GoldPriceActivity extends BaseActivity<HomeViewModel> implements DatePickerDialog.OnDateSetListener, EmptyLoadingViewPod.OnRefreshListener {

    DatePickerDialog datePickerDialog;

    @BindView(R.id.goldPriceRv)
    SmartRecyclerView goldPriceRv;

    @BindView(R.id.backBtn)
    ImageButton backBtn;

    @BindView(R.id.dateTv)
    TextView dateTv;

    @BindView(R.id.rootGoldLayout)
    LinearLayout rootLayout;

    @BindView(R.id.emptyViewGoldPriceList)
    EmptyLoadingViewPod emptyViewPod;

    @BindView(R.id.goldPriceSwipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private GoldPriceAdapter goldPriceAdapter;

    /**
     * Date sent to loadGoldPrices; onDateSet writes it as yyyy-MM-dd.
     */
    String selectedDate;

    public static Intent newIntent(Context context) {
        return new Intent(context, GoldPriceActivity.class);
    }

    @Override
    public void onNetworkAvailable() {
        // Shows the spinner until one of the observers below stops it.
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadGoldPrices(selectedDate);
    }

    @Override
    public void onNetworkUnavailable() {
        // Posting a NETWORK-type error routes the offline case through the error observer, which
        // clears the list and shows the error state.
        presenter.getGoldPricesError().postValue(new ErrorVO(R.string.error_snackbar_no_data_connection,
                ErrorVO.TYPE.NETWORK));
    }

    @Override
    public void onRefresh() {
        checkNetworkAndProceed();
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_price);
        ButterKnife.bind(this);
        emptyViewPod.setOnRefreshListener(this);
        datePickerDialog = createDatePicker(false);
        datePickerDialog.setCancelable(false);
        // Today's date, formatted by the base class's dateFormat, is both the label and the first
        // query.
        selectedDate = dateFormat.format(Calendar.getInstance().getTime());
        dateTv.setText(selectedDate);
        checkNetworkAndProceed();
        goldPriceAdapter = new GoldPriceAdapter();
        goldPriceRv.setLayoutManager(new LinearLayoutManager(this));
        goldPriceRv.setAdapter(goldPriceAdapter);
        // The empty view stands in for the list while the adapter has no rows, which is when load
        // errors show their state.
        goldPriceRv.setEmptyView(emptyViewPod);

        backBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        dateTv.setOnClickListener(view -> showDatePicker());

        presenter.getGoldPrices().observe(this, data -> {
            goldPriceAdapter.setItems(data);
            swipeRefreshLayout.setRefreshing(false);
        });

        presenter.getGoldPricesError().observe(this, error -> {
            showError(rootLayout, error);
            goldPriceAdapter.clear();
            swipeRefreshLayout.setRefreshing(false);
            showErrorState(emptyViewPod, error);
        });

        // Pull-to-refresh reloads the currently selected date.
        swipeRefreshLayout.setOnRefreshListener(this::checkNetworkAndProceed);
    }

    private void showDatePicker() {
        // The dialog is released in onStop, so rebuild it when coming back
        if (datePickerDialog == null) {
            datePickerDialog = createDatePicker(false);
            datePickerDialog.setCancelable(false);
        }
        datePickerDialog.setTitle(getString(R.string.DATE_TAG));
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        Calendar calendar = Calendar.getInstance();
        // DatePicker months and Calendar.MONTH both count from zero, so month is passed on
        // unchanged.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Locale.ENGLISH keeps the formatted digits and layout fixed whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String formattedString = sdf.format(calendar.getTime());
        //show the selected date
        if (dateTv != null)
            dateTv.setText(formattedString);

        selectedDate = formattedString;
        // A new date starts a fresh load through the same network check.
        checkNetworkAndProceed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (datePickerDialog != null) datePickerDialog.dismiss();
        // Cleared so showDatePicker rebuilds the dialog after the activity returns.
        datePickerDialog = null;
    }

    @Override
    public HomeViewModel createPresenter() {
        return ViewModelProviders.of(this).get(HomeViewModel.class);
    }
}
