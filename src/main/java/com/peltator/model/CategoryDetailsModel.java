/*
 * Holds one shared instance that loads the products of a category through ProductApi, whose
 * service is built once with the HMAC app token. Calls run on the io scheduler, and results arrive
 * on the Android main thread, where they go to a success callback or an ErrorVO callback.
 * fetchProducts treats an empty list as an error, while fetchProductsOrEmpty never reports an
 * empty or missing result as one.
 */
package com.peltator.model;

import android.annotation.SuppressLint;

import com.peltator.R;
import com.peltator.activities.BaseActivity;
import com.peltator.components.utils.ErrorCallback;
import com.peltator.api.ProductApi;
import com.peltator.model.vos.ErrorVO;
import com.peltator.model.vos.productsbycategoryVos.ProductListByCategoryResponse;
import com.peltator.model.vos.productsbycategoryVos.ProductListByCategoryResponseVO;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class CategoryDetailsModel extends BaseModel {

    /**
     * Set only by init.
     */
    @SuppressLint("StaticFieldLeak")
    private static CategoryDetailsModel instance = null;

    private final ProductApi api;

    private CategoryDetailsModel() {
        api = createService(ProductApi.class);
    }

    /**
     * Throws until init has run, so callers must call init first.
     */
    public synchronized static CategoryDetailsModel getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new RuntimeException("Category Details Model is being invoked before initialized");
        }
    }

    /**
     * Each call builds a new instance and API service and replaces any earlier one, unlike the
     * null-guarded init of the other models.
     */
    public static void init() {
        instance = new CategoryDetailsModel();
    }

    public void fetchProducts(Map<String, String> fields, final ErrorCallback<ProductListByCategoryResponse> callback, ErrorCallback<ErrorVO> errorCallback) {
        // subscribeOn keeps the network call off the main thread, and observeOn delivers each
        // callback on the main thread.
        api
                .fetchProducts(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductListByCategoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ProductListByCategoryResponse productListByCategoryResponse) {
                        // A null body, a null response wrapper and an empty data list all give the
                        // same no-products message; only a non-empty list reaches callback.
                        if (productListByCategoryResponse != null && productListByCategoryResponse.getResponse() != null) {
                            if (productListByCategoryResponse.getResponse().getData().isEmpty()) {
                                errorCallback.setValue(new ErrorVO(R.string.error_snackbar_no_products_for_this_category, ErrorVO.TYPE.ERROR));
                            } else {
                                callback.setValue(productListByCategoryResponse);
                            }
                        } else {
                            errorCallback.setValue(new ErrorVO(R.string.error_snackbar_no_products_for_this_category, ErrorVO.TYPE.ERROR));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        BaseActivity.log("Error in loading category details products :" + throwable.getMessage());
                        // handleError maps network and HTTP failures, falling back to the
                        // fail-to-load message.
                        handleError(errorCallback, throwable, R.string.error_snackbar_fail_to_load_items_in_category);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Makes the same request as fetchProducts, but an empty list is passed through as a success.
     */
    public void fetchProductsOrEmpty(Map<String, String> fields, ErrorCallback<ProductListByCategoryResponse> callback, ErrorCallback<ErrorVO> errorCallback) {
        api
                .fetchProducts(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductListByCategoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ProductListByCategoryResponse productListByCategoryResponse) {
                        if (productListByCategoryResponse != null && productListByCategoryResponse.getResponse() != null) {
                            callback.setValue(productListByCategoryResponse);
                        } else {
                            // Builds a response that holds an empty data list, so callers can read
                            // getResponse().getData() without a null check.
                            ProductListByCategoryResponseVO productListByCategoryResponseVO = new ProductListByCategoryResponseVO();
                            productListByCategoryResponseVO.setData(new ArrayList<>());
                            ProductListByCategoryResponse emptyResponse = new ProductListByCategoryResponse();
                            emptyResponse.setResponse(productListByCategoryResponseVO);
                            callback.setValue(emptyResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        BaseActivity.log("Error in loading category details products :" + throwable.getMessage());
                        // Failures are still reported through errorCallback, not as an empty
                        // result.
                        handleError(errorCallback, throwable, R.string.error_snackbar_fail_to_load_items_in_category);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
